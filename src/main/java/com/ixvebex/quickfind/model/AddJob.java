/*
 * Plain mutable holder for one job posting, with a getter and setter per field and no logic or
 * validation. Each place level appears twice: as an int code (province, city, county, town,
 * village) and as a matching String such as cityAndName. Unset ints read as 0 and unset Strings as
 * null, so a caller cannot tell a code of 0 from a missing one. Unlike the other models shown, it
 * does not extend BaseModel.
 */
package com.ixvebex.quickfind.model;

public class AddJob {

    /**
     * A separate field from detailedAddress; neither is derived from the other or from the place
     * codes.
     */
    private String address;
    /**
     * Int place code that is independent of cityAndName, so callers must keep the two in step
     * themselves.
     */
    private int city;
    private String cityAndName;
    private String contacts;
    private String contactsPhone;
    private int county;
    private String countyAndName;
    private String describe;
    private String detailedAddress;
    private String enterpriseName;
    /**
     * Held as an int, while CommonMapUtil.addJob and IssueWorkService.getJobDetail take a long id,
     * so passing it there widens it without loss.
     */
    private int id;
    /**
     * Stored as one String; CommonMapUtil.addJob forwards such a value unchanged under the images
     * key, and does the same for videos.
     */
    private String images;
    /**
     * Has no counterpart among the keys CommonMapUtil.addJob sends, nor do address, sortDescribe,
     * the int place codes or the village fields.
     */
    private String jobAttrs;
    private String jobName;
    private int jobType;
    private String otherTreatment;
    /**
     * CommonMapUtil.addJob sends the value of its professionType parameter under the JSON key
     * industryType, not professionType.
     */
    private String professionType;
    private int province;
    private String provinceAndName;
    /**
     * An int here, whereas CommonMapUtil.addJob takes salary as a String and sends it as a JSON
     * string, so converting between the two is the caller's job.
     */
    private int salary;
    /**
     * CommonMapUtil.addJob takes this as a String and sends it under the key salaryType.
     */
    private int settlementMethod;
    /**
     * Passed to CommonMapUtil.addJob as an int, so it reaches the JSON as a number.
     */
    private int sex;
    private String sortDescribe;
    private int town;
    private String townAndName;
    private String videos;
    /**
     * The only place level with no counterpart in CommonMapUtil.addJob, whose place strings stop
     * at townAndName.
     */
    private int village;
    private String villageAndName;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getCity() {
        return city;
    }

    public void setCity(int city) {
        this.city = city;
    }

    public String getCityAndName() {
        return cityAndName;
    }

    public void setCityAndName(String cityAndName) {
        this.cityAndName = cityAndName;
    }

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public String getContactsPhone() {
        return contactsPhone;
    }

    public void setContactsPhone(String contactsPhone) {
        this.contactsPhone = contactsPhone;
    }

    public int getCounty() {
        return county;
    }

    public void setCounty(int county) {
        this.county = county;
    }

    public String getCountyAndName() {
        return countyAndName;
    }

    public void setCountyAndName(String countyAndName) {
        this.countyAndName = countyAndName;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getDetailedAddress() {
        return detailedAddress;
    }

    public void setDetailedAddress(String detailedAddress) {
        this.detailedAddress = detailedAddress;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getJobAttrs() {
        return jobAttrs;
    }

    public void setJobAttrs(String jobAttrs) {
        this.jobAttrs = jobAttrs;
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public int getJobType() {
        return jobType;
    }

    public void setJobType(int jobType) {
        this.jobType = jobType;
    }

    public String getOtherTreatment() {
        return otherTreatment;
    }

    public void setOtherTreatment(String otherTreatment) {
        this.otherTreatment = otherTreatment;
    }

    public String getProfessionType() {
        return professionType;
    }

    public void setProfessionType(String professionType) {
        this.professionType = professionType;
    }

    public int getProvince() {
        return province;
    }

    public void setProvince(int province) {
        this.province = province;
    }

    public String getProvinceAndName() {
        return provinceAndName;
    }

    public void setProvinceAndName(String provinceAndName) {
        this.provinceAndName = provinceAndName;
    }

    public int getSalary() {
        return salary;
    }

    public void setSalary(int salary) {
        this.salary = salary;
    }

    public int getSettlementMethod() {
        return settlementMethod;
    }

    public void setSettlementMethod(int settlementMethod) {
        this.settlementMethod = settlementMethod;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getSortDescribe() {
        return sortDescribe;
    }

    public void setSortDescribe(String sortDescribe) {
        this.sortDescribe = sortDescribe;
    }

    public int getTown() {
        return town;
    }

    public void setTown(int town) {
        this.town = town;
    }

    public String getTownAndName() {
        return townAndName;
    }

    public void setTownAndName(String townAndName) {
        this.townAndName = townAndName;
    }

    public String getVideos() {
        return videos;
    }

    public void setVideos(String videos) {
        this.videos = videos;
    }

    public int getVillage() {
        return village;
    }

    public void setVillage(int village) {
        this.village = village;
    }

    public String getVillageAndName() {
        return villageAndName;
    }

    public void setVillageAndName(String villageAndName) {
        this.villageAndName = villageAndName;
    }
}

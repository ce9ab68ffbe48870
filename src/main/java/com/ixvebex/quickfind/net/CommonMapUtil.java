/*
 * Builds JSON request bodies for job and discount submissions. Each public method copies its
 * arguments into a HashMap under fixed keys and passes the map to getRequestBody, which serializes
 * it with Gson into a UTF-8 application/json RequestBody. The results fit @Body parameters such as
 * IssueWorkService.AddJob or IssueDiscountService.saveDiscount. No method validates its arguments.
 */
package com.ixvebex.quickfind.net;

import android.support.annotation.NonNull;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CommonMapUtil {
    /**
     * Not every parameter keeps its name as a key: settlementMethod goes out as salaryType and
     * professionType as industryType. Strings arrive as given, so a salary of 3000 passed as the
     * string 3000 is sent as a JSON string, not a number.
     */
    public static RequestBody addJob(long id, String action,
                                     String enterpriseName, String jobName,
                                     int sex, String salary, String salaryUnit,
                                     String settlementMethod, String otherTreatment,
                                     String describe, int jobType,
                                     String provinceAndName, String cityAndName,
                                     String countyAndName, String townAndName,
                                     String professionType, String detailedAddress,
                                     String contacts, String contactsPhone,
                                     String images, String videos) {
        // By default Gson leaves null map entries out of the output, so a null String argument
        // drops its key instead of sending null; primitive ints and longs always appear.
        Map<String, Object> properties = new HashMap<>();
        properties.put("id", id);
        properties.put("action", action);
        properties.put("jobName", jobName);
        properties.put("sex", sex);
        properties.put("salary", salary);
        properties.put("salaryUnit", salaryUnit);
        properties.put("salaryType", settlementMethod);
        properties.put("describe", describe);
        properties.put("jobType", jobType);
        properties.put("industryType", professionType);
        properties.put("provinceAndName", provinceAndName);
        properties.put("cityAndName", cityAndName);
        properties.put("countyAndName", countyAndName);
        properties.put("townAndName", townAndName);
        properties.put("detailedAddress", detailedAddress);
        properties.put("contacts", contacts);
        properties.put("contactsPhone", contactsPhone);
        properties.put("images", images);
        properties.put("videos", videos);
        properties.put("enterpriseName", enterpriseName);
        properties.put("otherTreatment", otherTreatment);
        return getRequestBody(properties);

    }

    /**
     * Maps professionType to industryType in the same way as addJob; startTime and endTime pass
     * through as JSON numbers with no range or ordering check.
     */
    public static RequestBody addDiscount(long id, String action,
                                          String images, String enterpriseName,
                                          String title, String content,
                                          long startTime, long endTime,
                                          String professionType, String provinceAndName,
                                          String cityAndName, String countyAndName,
                                          String townAndName, String detailedAddress,
                                          String contactsPhone, String contacts
    ) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("id", id);
        properties.put("action", action);
        properties.put("images", images);
        properties.put("enterpriseName", enterpriseName);
        properties.put("title", title);
        properties.put("content", content);
        properties.put("startTime", startTime);
        properties.put("endTime", endTime);
        properties.put("industryType", professionType);
        properties.put("provinceAndName", provinceAndName);
        properties.put("cityAndName", cityAndName);
        properties.put("countyAndName", countyAndName);
        properties.put("townAndName", townAndName);
        properties.put("detailedAddress", detailedAddress);
        properties.put("contactsPhone", contactsPhone);
        properties.put("contacts", contacts);
        return getRequestBody(properties);
    }

    /**
     * Builds a two-field body of discountId and type, whereas the addOrDelete declarations in
     * DiscountDetailService and DiscountCollectListService send the same two values as query
     * parameters.
     */
    public static RequestBody addOrDeleteDiscountCollection(long discountId, int type) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("discountId", discountId);
        properties.put("type", type);
        return getRequestBody(properties);
    }

    @NonNull
    private static RequestBody getRequestBody(Map<String, Object> properties) {
        // A new Gson is created on each call. HashMap iteration order decides the key order in the
        // JSON, which need not match the order of the put calls.
        Gson gson = new Gson();
        String content = gson.toJson(properties);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        // The charset in the media type makes OkHttp encode the string as UTF-8, so non-ASCII text
        // such as Chinese names reaches the server intact.
        return RequestBody.create(JSON, content);
    }
}

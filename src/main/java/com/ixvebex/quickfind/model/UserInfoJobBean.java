package com.ixvebex.quickfind.model;

/** The publisher's profile, used to prefill a new job: the same fields as for a discount. */
public class UserInfoJobBean extends UserInfoDiscountBean {
}

package com.ixvebex.quickfind.model;

/** A reply that carries nothing beyond the code and message of BaseModel. */
public class DefaultBean extends BaseModel {
}

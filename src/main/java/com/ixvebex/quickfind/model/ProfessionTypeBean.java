/*
 * Declares no fields of its own; only what BaseModel holds is available.
 */
package com.ixvebex.quickfind.model;

public class ProfessionTypeBean extends BaseModel {
}

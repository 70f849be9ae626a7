/*
 * Base request path for the office REST controller.
 */
package com.melnelor.pcc.common.office.controller;

public class OfficeRestURL {
    public static final  String V1 = "pcc/common/office/v1";
}

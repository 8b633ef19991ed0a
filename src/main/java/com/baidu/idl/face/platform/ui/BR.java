/*
 * Integer ids for the bindable property names used in data binding expressions, numbered 0 through
 * 10; each name has the same number in every BR class here.
 */
package com.baidu.idl.face.platform.ui;

public class BR {
    public static final int _all = 0;

    public static final int data = 1;

    public static final int detail = 2;

    public static final int doctor = 3;

    public static final int externalPrescriptionUrl = 4;

    public static final int extra = 5;

    public static final int pageSource = 6;

    public static final int patient = 7;

    public static final int prescription = 8;

    public static final int prescriptions = 9;

    public static final int viewModel = 10;
}

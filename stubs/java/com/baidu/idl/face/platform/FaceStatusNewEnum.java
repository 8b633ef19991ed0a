package com.baidu.idl.face.platform;

/**
 * Stand-in for the Baidu face SDK's FaceStatusNewEnum (not served): the outcomes the detection
 * screen reports, only those the app tells apart.
 */
public enum FaceStatusNewEnum {
    OK,
    DetectRemindCodeTimeout
}

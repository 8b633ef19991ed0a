/*
 * Holds face-detection settings as plain fields with unchecked getters and setters, all shared
 * through the single FaceConfig that FaceSDKManager keeps. FaceDetectActivity reads cropWidth and
 * cropHeight for the picture size, cacheImageNum for how many images it returns, and
 * timeDetectModule as the delay in milliseconds before a timeout. Only those four fields start
 * non-zero: 480 x 640, 3 images and 15000 ms.
 */
package com.baidu.idl.face.platform;

/**
 * Stand-in for the Baidu face SDK's FaceConfig (not served): the detection settings, only those
 * the app sets. The camera screen's stand-in reads the crop size, the number of images to
 * capture and the timeout.
 */
public class FaceConfig {
    private float blurnessValue;
    private float brightnessValue;
    private float brightnessMaxValue;
    private float occlusionLeftEyeValue;
    private float occlusionRightEyeValue;
    private float occlusionNoseValue;
    private float occlusionMouthValue;
    private float occlusionLeftContourValue;
    private float occlusionRightContourValue;
    private float occlusionChinValue;
    private int headPitchValue;
    private int headYawValue;
    private int headRollValue;
    private int minFaceSize;
    private float notFaceValue;
    private float eyeClosedValue;
    private int cacheImageNum = 3;
    private boolean sound;
    private float scale;
    private int cropHeight = 640;
    private int cropWidth = 480;
    private float enlargeRatio;
    private int secType;
    private long timeDetectModule = 15000;
    private float faceFarRatio;
    private float faceClosedRatio;

    public float getBlurnessValue() { return blurnessValue; }
    public void setBlurnessValue(float v) { blurnessValue = v; }
    public float getBrightnessValue() { return brightnessValue; }
    public void setBrightnessValue(float v) { brightnessValue = v; }
    public float getBrightnessMaxValue() { return brightnessMaxValue; }
    public void setBrightnessMaxValue(float v) { brightnessMaxValue = v; }
    public float getOcclusionLeftEyeValue() { return occlusionLeftEyeValue; }
    public void setOcclusionLeftEyeValue(float v) { occlusionLeftEyeValue = v; }
    public float getOcclusionRightEyeValue() { return occlusionRightEyeValue; }
    public void setOcclusionRightEyeValue(float v) { occlusionRightEyeValue = v; }
    public float getOcclusionNoseValue() { return occlusionNoseValue; }
    public void setOcclusionNoseValue(float v) { occlusionNoseValue = v; }
    public float getOcclusionMouthValue() { return occlusionMouthValue; }
    public void setOcclusionMouthValue(float v) { occlusionMouthValue = v; }
    public float getOcclusionLeftContourValue() { return occlusionLeftContourValue; }
    public void setOcclusionLeftContourValue(float v) { occlusionLeftContourValue = v; }
    public float getOcclusionRightContourValue() { return occlusionRightContourValue; }
    public void setOcclusionRightContourValue(float v) { occlusionRightContourValue = v; }
    public float getOcclusionChinValue() { return occlusionChinValue; }
    public void setOcclusionChinValue(float v) { occlusionChinValue = v; }
    public int getHeadPitchValue() { return headPitchValue; }
    public void setHeadPitchValue(int v) { headPitchValue = v; }
    public int getHeadYawValue() { return headYawValue; }
    public void setHeadYawValue(int v) { headYawValue = v; }
    public int getHeadRollValue() { return headRollValue; }
    public void setHeadRollValue(int v) { headRollValue = v; }
    public int getMinFaceSize() { return minFaceSize; }
    public void setMinFaceSize(int v) { minFaceSize = v; }
    public float getNotFaceValue() { return notFaceValue; }
    public void setNotFaceValue(float v) { notFaceValue = v; }
    public float getEyeClosedValue() { return eyeClosedValue; }
    public void setEyeClosedValue(float v) { eyeClosedValue = v; }
    public int getCacheImageNum() { return cacheImageNum; }
    public void setCacheImageNum(int v) { cacheImageNum = v; }
    public boolean isSound() { return sound; }
    public void setSound(boolean v) { sound = v; }
    public float getScale() { return scale; }
    public void setScale(float v) { scale = v; }
    public int getCropHeight() { return cropHeight; }
    public void setCropHeight(int v) { cropHeight = v; }
    public int getCropWidth() { return cropWidth; }
    public void setCropWidth(int v) { cropWidth = v; }
    public float getEnlargeRatio() { return enlargeRatio; }
    public void setEnlargeRatio(float v) { enlargeRatio = v; }
    public int getSecType() { return secType; }
    public void setSecType(int v) { secType = v; }
    public long getTimeDetectModule() { return timeDetectModule; }
    public void setTimeDetectModule(long v) { timeDetectModule = v; }
    public float getFaceFarRatio() { return faceFarRatio; }
    public void setFaceFarRatio(float v) { faceFarRatio = v; }
    public float getFaceClosedRatio() { return faceClosedRatio; }
    public void setFaceClosedRatio(float v) { faceClosedRatio = v; }
}

// Stand-in for the Baidu face liveness SDK: the detection settings. No engine runs here (the
// licence always refuses), so nothing reads them and they are not kept.
package com.baidu.idl.face.platform;

import java.util.List;

public class FaceConfig {
    public void setLivenessTypeList(List<LivenessTypeEnum> list) {
    }

    public void setLivenessRandom(boolean random) {
    }

    public void setBlurnessValue(float v) {
    }

    public void setBrightnessValue(float v) {
    }

    public void setCropFaceValue(int v) {
    }

    public void setHeadPitchValue(int v) {
    }

    public void setHeadRollValue(int v) {
    }

    public void setHeadYawValue(int v) {
    }

    public void setMinFaceSize(int v) {
    }

    public void setNotFaceValue(float v) {
    }

    public void setOcclusionValue(float v) {
    }

    public void setCheckFaceQuality(boolean v) {
    }

    public void setFaceDecodeNumberOfThreads(int v) {
    }
}

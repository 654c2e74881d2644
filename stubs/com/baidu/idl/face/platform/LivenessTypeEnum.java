// Stand-in for the Baidu face liveness SDK: the liveness actions a check can ask for.
package com.baidu.idl.face.platform;

public enum LivenessTypeEnum {
    Eye, Mouth, HeadLeftOrRight
}

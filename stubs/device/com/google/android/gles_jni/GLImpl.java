// Stand-in for the phone's GL binding, which is native on a device and missing here. See README.md.
package com.google.android.gles_jni;

import javax.microedition.khronos.opengles.GL;

public class GLImpl implements GL {
}

// Stand-in for the phone's OpenGL ES 2.0: shaders compile, programs link and textures get names,
// every other call does nothing and nothing is drawn. See README.md.
package standin.device;

import android.opengl.GLES20;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.IntBuffer;

@Implements(value = GLES20.class, callNativeMethodsByDefault = false)
public class ShadowGLES20 {
    private static int nextName = 1;

    @Implementation
    protected static int glCreateShader(int type) {
        return nextName++;
    }

    @Implementation
    protected static int glCreateProgram() {
        return nextName++;
    }

    /** Textures get names as well, so that a deleted texture can be told from a live one. */
    @Implementation
    protected static void glGenTextures(int n, int[] textures, int offset) {
        for (int i = 0; i < n; i++) textures[offset + i] = nextName++;
    }

    @Implementation
    protected static void glGetShaderiv(int shader, int pname, IntBuffer params) {
        // Every compile reports success, and any other query, such as the info log length, reads
        // 0, where a real driver reports the shader's actual state.
        params.put(0, pname == GLES20.GL_COMPILE_STATUS ? 1 : 0);
    }

    @Implementation
    protected static void glGetProgramiv(int program, int pname, IntBuffer params) {
        params.put(0, pname == GLES20.GL_LINK_STATUS ? 1 : 0);
    }

    /** Names no version detail and no extension. */
    @Implementation
    protected static String glGetString(int name) {
        return "";
    }

    @Implementation
    protected static String glGetShaderInfoLog(int shader) {
        return "";
    }

    @Implementation
    protected static String glGetProgramInfoLog(int program) {
        return "";
    }
}

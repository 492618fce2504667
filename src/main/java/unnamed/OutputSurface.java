/*
 * Immutable value holding an EGLSurface together with a width and height; equality, hashing and
 * the text form all use these three fields.
 */
package unnamed;

import android.opengl.EGLSurface;

public final class OutputSurface extends OutputSurfaceBase {
    public final EGLSurface eglSurface;
    public final int width;
    public final int height;

    public OutputSurface(EGLSurface eglSurface, int width, int height) {
        // A null surface is rejected here, so the eglSurface.equals and hashCode calls below
        // cannot hit null; if throwNullPointer returns, throw null itself raises
        // NullPointerException.
        if (eglSurface == null) {
            WindowInsetsHandler.throwNullPointer("Null eglSurface");
            throw null;
        }
        this.eglSurface = eglSurface;
        this.width = width;
        this.height = height;
    }

    @Override
    public final EGLSurface getEglSurface() {
        return this.eglSurface;
    }

    @Override
    public final int getHeight() {
        return this.height;
    }

    @Override
    public final int getWidth() {
        return this.width;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Compares through the getters, so any OutputSurfaceBase with an equal surface and the
        // same size is equal, whatever its concrete class.
        if (obj instanceof OutputSurfaceBase) {
            OutputSurfaceBase outputSurfaceBase = (OutputSurfaceBase) obj;
            if (this.eglSurface.equals(outputSurfaceBase.getEglSurface()) && this.width == outputSurfaceBase.getWidth() && this.height == outputSurfaceBase.getHeight()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Computes ((surfaceHash ^ 1000003) × 1000003 ^ width) × 1000003 ^ height; int overflow
        // simply wraps.
        return this.height ^ ((((this.eglSurface.hashCode() ^ 1000003) * 1000003) ^ this.width) * 1000003);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("OutputSurface{eglSurface=");
        sb.append(this.eglSurface);
        sb.append(", width=");
        sb.append(this.width);
        sb.append(", height=");
        // Appends the height and the closing brace, giving OutputSurface{eglSurface=…, width=…,
        // height=…}.
        return StringConcat.appendAndBuild(this.height, "}", sb);
    }
}

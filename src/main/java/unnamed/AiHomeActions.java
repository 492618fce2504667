/*
 * Runs one of several actions on its single argument, chosen by the opcode byte, with the stored
 * long serving as a row id, a creation id or a colour depending on the branch. Branch 0 deletes
 * use-case header rows through a prepared statement. Branch 1 looks up a creation in a UI state.
 * Branch 2 draws a dashed rounded outline. Branch 3 paints a small square bitmap, turns it into a
 * repeating shader brush and returns the result of drawWith. Opcode 4 and every other value hand
 * the long and the argument to bo.app helpers. Any throwable escapes unchanged.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.DashPathEffect;
import android.graphics.Shader;
import androidx.compose.ui.unit.Density;

import com.daltarel.freepik.features.mycreations.presentation.ui.CreationDetailViewModel;

import java.util.Iterator;
import kotlin.Unit;

public final class AiHomeActions implements g55 {
    /**
     * Selects the branch in invoke: 0 to 3 have their own code, 4 delegates to bo.app.je, and any
     * other value falls to the default, which calls bo.app.y7.
     */
    public final byte opcode;
    /**
     * The meaning depends on the opcode: a bound row id in branch 0, the id compared with
     * creationId in branch 1, a colour in branches 2 and 3, and a plain argument to the helpers in
     * the remaining cases.
     */
    public final long homeId;

    public AiHomeActions(byte opcode, long homeId) {
        this.opcode = opcode;
        this.homeId = homeId;
    }

    @Override
    public final Object invoke(Object obj) {
        // The whole switch is wrapped so that checked exceptions from any branch leave through
        // sneakyThrow without being declared.
        try {
            Object result;
            byte b = this.opcode;
            long j = this.homeId;
            switch (b) {
                case 0:
                    {
                        a8a connection = (a8a) obj;
                        // Calling getClass on a null argument throws NullPointerException, so a
                        // null connection fails here, before the statement is prepared.
                        connection.getClass();
                        e8a prepare = connection.s2("DELETE FROM use_cases_header WHERE aiHomeId = ?");
                        try {
                            // Binds the id to the first placeholder, since parameter indexes start
                            // at 1; it has to happen before m2 runs the statement.
                            prepare.s(1, j);
                            prepare.m2();
                        } finally {
                            // In finally, so the statement is closed even when binding or
                            // executing throws.
                            prepare.close();
                        }
                        result = Unit.INSTANCE;
                        break;
                    }
                case 1:
                    {
                        CreationDetailViewModel.UiState uiState = (CreationDetailViewModel.UiState) obj;
                        uiState.getClass();
                        // Linear scan in list order; the first creation whose id equals j wins,
                        // and the result stays null when the list is empty or nothing matches.
                        Iterator<CreationView> iterator = uiState.creations.iterator();
                        CreationView match = null;
                        while (iterator.hasNext()) {
                            CreationView creationView = iterator.next();
                            if (creationView.creationId == j) {
                                match = creationView;
                                break;
                            }
                        }
                        result = match;
                        break;
                    }
                case 2:
                    {
                        vn3 drawScope = (vn3) obj;
                        drawScope.getClass();
                        // Z0 is applied to the constants 1, 6, 4 and 12 to get the stroke width,
                        // the dash and gap lengths, and the corner radius.
                        float strokeWidth = drawScope.Z0(1.0f);
                        float[] intervals = {drawScope.Z0(6.0f), drawScope.Z0(4.0f)};
                        // The dash pattern alternates the scaled 6 and 4 lengths, starting at
                        // phase 0.
                        DashPathEffect effect = new DashPathEffect(intervals, 0.0f);
                        er pathEffect = new er(effect);
                        StrokeStyle strokeStyle = new StrokeStyle(strokeWidth, 0.0f, 0, 0, pathEffect, 14);
                        float radius = drawScope.Z0(12.0f);
                        // two floats packed into one long: x in the high 32 bits, y in the low 32 bits
                        long cornerRadius = (long) Float.floatToRawIntBits(radius) << 32 | Float.floatToRawIntBits(radius) & 0xffffffffL;
                        long size = vn3.V0(drawScope.c(), 0L);
                        // Draws in colour j at offset 0, with the packed corner radius and the
                        // dashed stroke style built above.
                        drawScope.d0(j, 0L, size, cornerRadius, strokeStyle);
                        result = Unit.INSTANCE;
                        break;
                    }
                case 3:
                    {
                        DensityScope drawWithContent = (DensityScope) obj;
                        drawWithContent.getClass();
                        // Tile side in pixels: at density 2 this is 32; density2 is 1 × density.
                        float density = drawWithContent.getDensity() * 16.0f;
                        float density2 = drawWithContent.getDensity() * 1.0f;
                        long color = ColorMath.withAlpha(0.35f, j);
                        int bitmapSize = cp7.b(density);
                        // Keeps the bitmap at least 1 × 1 when cp7.b yields 0 or less for a very
                        // small density.
                        if (bitmapSize < 1) {
                            bitmapSize = 1;
                        }
                        up imageBitmap = LayoutUtils.createImageBitmap(bitmapSize, bitmapSize, 0, 28);
                        ComposeSize composeSize = new ComposeSize();
                        m47 layoutDirection = drawWithContent.drawContext.getLayoutDirection();
                        km canvas = CanvasFactory.create(imageBitmap);
                        float sizePx = bitmapSize;
                        long widthBits = Float.floatToRawIntBits(sizePx);
                        int heightBits = Float.floatToRawIntBits(sizePx);
                        // The scope's four fields are saved here so they can be put back after the
                        // drawing below.
                        ComposeSize.Scope scope = composeSize.scope;
                        Density previousDensity = scope.density;
                        m47 previousDirection = scope.direction;
                        re1 previousCanvas = scope.canvas;
                        long previousSize = scope.size;
                        // draw into the bitmap, then restore the previous draw parameters
                        scope.density = drawWithContent;
                        scope.direction = layoutDirection;
                        scope.canvas = canvas;
                        // Width goes in the high 32 bits and height in the low 32; both are
                        // bitmapSize, so the scope covers the whole square.
                        scope.size = heightBits & 0xffffffffL | widthBits << 32;
                        // p and f bracket the single drawing call made on the bitmap canvas.
                        canvas.p();
                        float half = sizePx / 2.0f;
                        vn3.h1(composeSize, color, density2,
                                (long) Float.floatToRawIntBits(half) << 32 | Float.floatToRawIntBits(half) & 0xffffffffL,
                                null, 120);
                        canvas.f();
                        scope.density = previousDensity;
                        scope.direction = previousDirection;
                        scope.canvas = previousCanvas;
                        scope.size = previousSize;
                        Bitmap bitmap = BitmapConverter.asBitmap(imageBitmap);
                        // Both axes use the mode that TileModeMapper gives for 1, so the bitmap
                        // repeats the same way horizontally and vertically.
                        Shader.TileMode tileModeX = TileModeMapper.fromInt(1);
                        Shader.TileMode tileModeY = TileModeMapper.fromInt(1);
                        BitmapShader bitmapShader = new BitmapShader(bitmap, tileModeX, tileModeY);
                        qz0 shaderBrush = new qz0(bitmapShader);
                        // The first argument is density − half: at density 2 the tile is 32, half
                        // is 16, so 16 is passed, assuming cp7.b returns 32 for 32f.
                        BrushDrawAction drawAction = new BrushDrawAction(density - half, shaderBrush, (byte) 1);
                        // Returns straight away instead of setting result, because this branch's
                        // value is whatever drawWith produces.
                        return drawWithContent.drawWith(new StateLambda2(drawAction, (byte) 2));
                    }
                case 4:
                    result = bo.app.je.b(j, (bo.app.y7) obj);
                    break;
                default:
                    result = bo.app.y7.b(j, (bo.app.ke) obj);
                    break;
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Type erasure removes the cast to T, so any Throwable, checked or not, is thrown as it is;
     * the return type only lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

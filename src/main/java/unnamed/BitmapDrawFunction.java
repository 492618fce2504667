/*
 * Paints one frame of a relighting preview into the DrawScope: a gradient backdrop, the mesh
 * outline, a glow contour, the light markers and a lit image. Each light source becomes a
 * LightState. Lights whose direction has a negative z are drawn before the lit bitmap mesh, so the
 * mesh paints over them. The rest are drawn after it, on top. The bitmap mesh is tinted per grid
 * vertex by summing every light's contribution, and a second overlay mesh gets a brightened glow
 * tint. progress is read on every draw, so changing it changes which marker is drawn as selected.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import kotlin.Unit;

public final class BitmapDrawFunction implements OneArgFunction {
    public final LightingModel highlights;
    public final Typeface2 density;
    public final Bitmap bitmap;
    public final List points;
    public final LightingModel.Grid gradient;
    public final List pointList;
    public final Bitmap overlayBitmap;
    public final Paint paint;
    public final Paint overlayPaint;
    /**
     * Index into points of the light whose LightState is built from radius, spacing and
     * strokeWidth instead of its stored values; an index outside the list means no light gets this
     * treatment.
     */
    public final int highlightIndex;
    /**
     * Takes the azimuth slot of the LightState built for the light at highlightIndex; spacing and
     * strokeWidth take its elevation and intensity slots.
     */
    public final float radius;
    public final float spacing;
    public final float strokeWidth;
    /**
     * Holds the Integer index of the selected light, or null when none is selected.
     */
    public final MutableState progress;

    public BitmapDrawFunction(LightingModel highlights, Typeface2 density, Bitmap bitmap, List points, LightingModel.Grid gradient,
            List pointList, Bitmap overlayBitmap, Paint paint, Paint overlayPaint, int highlightIndex,
            float radius, float spacing, float strokeWidth, MutableState progress) {
        this.highlights = highlights;
        this.density = density;
        this.bitmap = bitmap;
        this.points = points;
        this.gradient = gradient;
        this.pointList = pointList;
        this.overlayBitmap = overlayBitmap;
        this.paint = paint;
        this.overlayPaint = overlayPaint;
        this.highlightIndex = highlightIndex;
        this.radius = radius;
        this.spacing = spacing;
        this.strokeWidth = strokeWidth;
        this.progress = progress;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast throws ClassCastException for anything but a DrawScope, and getClass throws
        // NullPointerException on null, so a null argument never reaches the drawing code.
        DrawScope scope = (DrawScope) obj;
        scope.getClass();
        LightingModel model = this.highlights;
        // Without a lighting model nothing at all is drawn, not even the backdrop.
        if (model == null) {
            return Unit.INSTANCE;
        }
        ShapeOutline outline = model.mesh;
        Brushes.Factory brushFactory = Brushes.Companion;
        // The backdrop is drawn first so every later layer paints over it: a vertical gradient
        // from shadowColor to highlightColor.
        DrawScope.drawRect(scope, Brushes.Factory.verticalGradient(brushFactory, AdapterItems.listOf(new LongBox[]{new LongBox(RelightDrawer.shadowColor), new LongBox(RelightDrawer.highlightColor)})), 0L, 0L, 0.0f, null, null, 126);
        float outlineWidth = this.density.toPx(RelightDrawer.strokeWidthFactor);
        // Each mesh segment is drawn as a line in ambientColor, with a width that density converts
        // from strokeWidthFactor to pixels.
        ListIterator segments = ShapeOutline.segments(outline, 1).listIterator(0);
        while (segments.hasNext()) {
            ShapeOutline.Segment segment = (ShapeOutline.Segment) segments.next();
            long lineColor = RelightDrawer.ambientColor;
            float startX = segment.start.x;
            float startY = segment.start.y;
            // Packs two floats into one long offset, with x's raw bits in the upper 32 bits and
            // y's in the lower 32. The mask stops a negative y's sign bits from spilling into x.
            // For example, x = 1.0f (bits 0x3F800000) and y = 0 give 0x3F80000000000000.
            long start = (Float.floatToRawIntBits(startY) & 4294967295L) | ((long) Float.floatToRawIntBits(startX) << 32);
            float endX = segment.end.x;
            float endY = segment.end.y;
            DrawScope.drawLine(scope, lineColor, start, (Float.floatToRawIntBits(endY) & 4294967295L) | ((long) Float.floatToRawIntBits(endX) << 32), outlineWidth, 0, 496);
        }
        Bitmap bitmap = this.bitmap;
        DrawPath contourPath = null;
        // The contour is traced at the bitmap's size with the arguments 0.65 and 0. An empty
        // result leaves contourPath null and skips the glow fill.
        List<ShapeOutline.Segment> contour = outline.contour(bitmap.getWidth(), bitmap.getHeight(), 0.65f, 0.0f);
        if (!contour.isEmpty()) {
            contourPath = DrawPaths.create();
            // After the first start point the path joins only end points, so any gap between one
            // segment's end and the next one's start is bridged by a straight line.
            contourPath.moveTo(CollectionUtils.first(contour).start.x, CollectionUtils.first(contour).start.y);
            for (ShapeOutline.Segment contourSegment : contour) {
                contourPath.lineTo(contourSegment.end.x, contourSegment.end.y);
            }
            contourPath.close();
        }
        if (contourPath != null) {
            DrawScope.drawPath(scope, contourPath, RelightDrawer.glowColor, null, 60);
        }
        List<LightSource> sources = this.points;
        ArrayList<LightState> lightStates = new ArrayList<>(ListUtils.sizeOrDefault(sources, 10));
        int sourceIndex = 0;
        for (Object item : sources) {
            int current = sourceIndex;
            sourceIndex++;
            // current turns negative only if the running int index wraps past Integer.MAX_VALUE;
            // the same guard repeats in each indexed loop below.
            if (current < 0) {
                AdapterItems.throwIndexOverflow();
                throw null;
            }
            LightSource source = (LightSource) item;
            // The light at highlightIndex is rebuilt from the override fields and flagged true.
            // Every other light keeps its own azimuth, elevation and intensity and is flagged
            // false.
            lightStates.add(current == this.highlightIndex ? new LightState(source, this.radius, this.spacing, this.strokeWidth, true) : new LightState(source, source.azimuth, source.elevation, source.intensity, false));
        }
        ArrayList<Boolean> facesAway = new ArrayList<>(ListUtils.sizeOrDefault(lightStates, 10));
        for (LightState state : lightStates) {
            // facesAway is indexed in step with lightStates, so both must keep the same length and
            // order. A light counts as facing away when its direction vector has a negative z.
            facesAway.add(Boolean.valueOf(LightingModel.direction(state.azimuth, state.elevation).z < 0.0f));
        }
        // Converted to pixels once and passed as the last argument of every drawSelection call.
        float alphaPadding = this.density.toPx(RelightDrawer.alphaScale);
        int highlightPass = 0;
        // Back pass: highlights for lights facing away go first, then their selection markers, all
        // before the lit mesh below.
        for (Object item : lightStates) {
            int current = highlightPass;
            highlightPass++;
            if (current < 0) {
                AdapterItems.throwIndexOverflow();
                throw null;
            }
            LightState state = (LightState) item;
            if (facesAway.get(current).booleanValue()) {
                RelightDrawer.drawHighlight(scope, model, state);
            }
        }
        int selectionPass = 0;
        for (Object item : lightStates) {
            int current = selectionPass;
            selectionPass++;
            if (current < 0) {
                AdapterItems.throwIndexOverflow();
                throw null;
            }
            LightState state = (LightState) item;
            if (facesAway.get(current).booleanValue()) {
                // The null check guards the unboxing, so a null progress value marks no light as
                // selected.
                Integer selected = (Integer) this.progress.getValue();
                RelightDrawer.drawSelection(scope, model, state, selected != null && selected.intValue() == current, alphaPadding);
            }
        }
        LightingModel.Grid grid = this.gradient;
        // The lit mesh and rim are drawn only when both the grid and pointList exist. Otherwise
        // the back and front markers follow each other directly.
        if (grid != null) {
            float[] vertices = grid.vertices;
            List<ShapeOutline.Point2> outlinePoints = this.pointList;
            if (outlinePoints != null) {
                ArrayList<LightingModel.Light> lights = new ArrayList<>(ListUtils.sizeOrDefault(lightStates, 10));
                for (LightState state : lightStates) {
                    // Each light's color is converted to the linear color space before its
                    // channels are split, so the shading sums use linear values.
                    long linearColor = LongBox.convert(state.color(), ColorSpaces.linear);
                    lights.add(new LightingModel.Light(state.azimuth, state.elevation, LongBox.red(linearColor), LongBox.green(linearColor), LongBox.blue(linearColor), state.intensity));
                }
                ArrayList gridPoints = grid.points;
                int[] colors = new int[gridPoints.size()];
                int[] glowColors = new int[gridPoints.size()];
                ArrayList<LightingModel.PlacedLight> placedLights = new ArrayList<>(ListUtils.sizeOrDefault(lights, 10));
                for (LightingModel.Light light : lights) {
                    // PlacedLight is an inner class, so each instance is bound to this lighting
                    // model and supplies the position and direction used below.
                    placedLights.add(model.new PlacedLight(light));
                }
                int pointIndex = 0;
                for (Object item : gridPoints) {
                    int current = pointIndex;
                    pointIndex++;
                    if (current < 0) {
                        AdapterItems.throwIndexOverflow();
                        throw null;
                    }
                    ShapeOutline.Vector3 point = (ShapeOutline.Vector3) item;
                    // Every vertex starts from the same fixed base color and lights only add to
                    // it; a vertex that no light reaches keeps this base.
                    float red = 0.49365002f;
                    float green = 0.4982f;
                    float blue = 0.5136f;
                    for (LightingModel.PlacedLight light : placedLights) {
                        light.getClass();
                        point.getClass();
                        ShapeOutline.Vector3 position = light.position;
                        float dx = position.x - point.x;
                        float dy = position.y - point.y;
                        float dz = position.z - point.z;
                        float distance = (float) Math.sqrt(((dy * dy) + (dx * dx)) + (dz * dz));
                        float contribution = 0.0f;
                        // A zero distance contributes nothing, which also keeps the divisions
                        // below from dividing by zero.
                        if (!(distance <= 0.0f)) {
                            // facing is the z part of the unit vector from vertex to light. A
                            // light level with or behind the vertex (facing at or below 0) adds
                            // nothing.
                            float facing = dz / distance;
                            if (!(facing <= 0.0f)) {
                                ShapeOutline.Vector3 direction = light.direction;
                                // alignment is the dot product of the light's direction with the
                                // vector from light to vertex. When direction has unit length,
                                // alignment / distance is the cosine between where the light
                                // points and where the vertex lies.
                                float alignment = -((dy * direction.y) + (dx * direction.x) + (dz * direction.z));
                                float falloffStart = LightingModel.FALLOFF_START;
                                // t maps that cosine from the FALLOFF_START..FALLOFF_END band onto
                                // 0..1 and is clamped outside it. The smoothstep then turns t =
                                // 0.5 into (3 - 1) * 0.25 = 0.5.
                                float t = MathUtils.clamp((alignment / distance - falloffStart) / (LightingModel.FALLOFF_END - falloffStart), 0.0f, 1.0f);
                                // Smoothstep of the alignment between the light direction and the point
                                float smooth = (3.0f - (t * 2.0f)) * (t * t);
                                if (!(smooth <= 0.0f)) {
                                    // The range falloff reaches zero at distance 5 and beyond; at
                                    // distance 2.5 it is 1 - 0.5^4 = 0.9375.
                                    float falloff = MathUtils.clamp(1.0f - ((float) Math.pow(distance / 5.0f, 4.0d)), 0.0f, 1.0f);
                                    // The squared falloff is divided by distance^1.5, with the
                                    // divisor floored at 0.01. At distance 2.5 this gives 0.8789 /
                                    // 3.953 ≈ 0.222, which is then scaled by intensity, smooth and
                                    // facing.
                                    contribution = (((falloff * falloff) / Math.max((float) Math.pow(distance, 1.5d), 0.01f)) * light.intensity) * smooth * facing;
                                }
                            }
                        }
                        // Only positive contributions are added, so a light never darkens a
                        // vertex.
                        if (!(contribution <= 0.0f)) {
                            red += contribution * light.red;
                            green += contribution * light.green;
                            blue += contribution * light.blue;
                        }
                    }
                    float falloffStart = LightingModel.FALLOFF_START;
                    float correctedRed = LightingModel.Colors.correct(red);
                    float correctedGreen = LightingModel.Colors.correct(green);
                    float correctedBlue = LightingModel.Colors.correct(blue);
                    // colors holds the corrected tint for the main mesh, indexed the same as
                    // grid.points.
                    colors[current] = LightingModel.Colors.pack(correctedRed, correctedGreen, correctedBlue);
                    float threshold = LightingModel.GLOW_THRESHOLD;
                    // The glow keeps only the part of each corrected channel above GLOW_THRESHOLD,
                    // stretched by 2.5 and clamped. A channel 0.2 above the threshold gives 0.5,
                    // and one 0.4 or more above gives 1.
                    float glowRed = MathUtils.clamp((correctedRed - threshold) * 2.5f, 0.0f, 1.0f);
                    glowColors[current] = LightingModel.Colors.pack(glowRed, MathUtils.clamp((correctedGreen - threshold) * 2.5f, 0.0f, 1.0f), MathUtils.clamp((correctedBlue - threshold) * 2.5f, 0.0f, 1.0f));
                }
                Canvas canvas = CanvasInterop.nativeCanvas(scope.getDrawContext().getCanvas());
                // A 16 by 16 mesh needs at least 17 * 17 = 289 vertex pairs (578 floats) and 289
                // colors. Android interpolates each vertex color across its cells and multiplies
                // it with the bitmap's pixels.
                canvas.drawBitmapMesh(bitmap, 16, 16, vertices, 0, colors, 0, paint);
                // The overlay bitmap uses the same vertices with the glow tint and is drawn after
                // the main mesh, so it lies on top.
                canvas.drawBitmapMesh(overlayBitmap, 16, 16, vertices, 0, glowColors, 0, overlayPaint);
                float rimWidth = this.density.toPx(RelightDrawer.outlineWidthFactor);
                DrawPath rimPath = DrawPaths.create();
                // get(0) throws on an empty list, so pointList must hold at least one point
                // whenever the grid is present.
                rimPath.moveTo(outlinePoints.get(0).x, outlinePoints.get(0).y);
                for (Iterator iterator = CollectionUtils.drop(outlinePoints, 1).iterator(); iterator.hasNext();) {
                    ShapeOutline.Point2 outlinePoint = (ShapeOutline.Point2) iterator.next();
                    rimPath.lineTo(outlinePoint.x, outlinePoint.y);
                }
                rimPath.close();
                // The closed rim is stroked in rimColor, with a width converted from
                // outlineWidthFactor.
                DrawScope.drawPath(scope, rimPath, RelightDrawer.rimColor, new StrokeStyle(rimWidth, 0.0f, 0, 0, null, 30), 52);
            }
        }
        // Front pass: lights not facing away are drawn last, after the mesh, so their highlights
        // and markers sit on top of the lit image.
        int frontHighlightPass = 0;
        for (Object item : lightStates) {
            int current = frontHighlightPass;
            frontHighlightPass++;
            if (current < 0) {
                AdapterItems.throwIndexOverflow();
                throw null;
            }
            LightState state = (LightState) item;
            if (!facesAway.get(current).booleanValue()) {
                RelightDrawer.drawHighlight(scope, model, state);
            }
        }
        int frontSelectionPass = 0;
        for (Object item : lightStates) {
            int current = frontSelectionPass;
            frontSelectionPass++;
            if (current < 0) {
                AdapterItems.throwIndexOverflow();
                throw null;
            }
            LightState state = (LightState) item;
            if (!facesAway.get(current).booleanValue()) {
                Integer selected = (Integer) this.progress.getValue();
                RelightDrawer.drawSelection(scope, model, state, selected != null && selected.intValue() == current, alphaPadding);
            }
        }
        return Unit.INSTANCE;
    }
}

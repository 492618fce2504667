/*
 * A layer that builds child layers from a composition's layer models and forwards drawing, bounds,
 * key-path lookup, outline masks and progress to them. The constructor makes each child from the
 * class matching its model type, pairs matte layers with their users and links children to parents
 * by id. Progress is remapped through an optional time-remap animation, the start offset and the
 * time stretch. Drawing may go through an offscreen layer so alpha and shadow apply to the group
 * once.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public final class CompositionLayer
        extends pm0 {
  public final ArrayList layers = new ArrayList<>();
  public final RectF unionRect = new RectF();
  public final RectF contentBounds = new RectF();
  public final RectF childBounds = new RectF();
  public final lh8 offscreenLayer = new lh8();
  public final lh8.Options offscreenOptions = new lh8.Options();
  public nm0<Float, Float> progressAnimation;
  public float progress;
  public TransformHelper transform;
  public boolean forceClip = true;

  public CompositionLayer(LottieContext lottieDrawable, RectShapeData layerModel, List<RectShapeData> list, AnimationContext composition) {
    super(lottieDrawable, layerModel);
    KeyframesProvider keyframesProvider = layerModel.timeRemap;
    // A time-remap keyframe set becomes progressAnimation. Registering it as an animation and a
    // listener lets value changes reach this layer, and setProgress reads its current value.
    if (keyframesProvider != null) {
      nm0<Float, Float> createAnimation = keyframesProvider.getValueCallback();
      this.progressAnimation = createAnimation;
      addAnimation(createAnimation);
      this.progressAnimation.addUpdateListener(this);
    } else {
      this.progressAnimation = null;
    }
    // Keyed by layer id, so parents can be looked up after every child exists.
    bi7 layerMap = new bi7<>(composition.layers.size());
    int m = list.size() - 1;
    pm0 matteOwner = null;
    // Models are walked from last to first and each kept child is inserted at index 0, so layers
    // stays in list order.
    while (m >= 0) {
      RectShapeData childModel = list.get(m);
      pm0 childLayer = null;
      switch (childModel.layerType.ordinal()) {
        case 0: {
          String string = childModel.refId;
          List childModels = (List) composition.precomps.get(string);
          childLayer = new CompositionLayer(lottieDrawable, childModel, childModels, composition);
          break;
        }
        case 1: {
          childLayer = new RectangleShadowLayer(lottieDrawable, childModel);
          break;
        }
        case 2: {
          childLayer = new rh6(lottieDrawable, childModel);
          break;
        }
        case 3: {
          childLayer = new ZeroBoundsDrawable(lottieDrawable, childModel);
          break;
        }
        case 4: {
          childLayer = new sva(lottieDrawable, childModel, this, composition);
          break;
        }
        case 5: {
          childLayer = new oxb(lottieDrawable, childModel);
          break;
        }
        default: {
          qg7.warning("Unknown layer type " + childModel.layerType);
        }
      }
      if (childLayer != null) {
        layerMap.h(childLayer.layerModel.id, childLayer);
        // A child whose matte type has ordinal 1 or 2 takes the next child created, which is the
        // model just before it in list, as its matteLayer. That matte is stored in layerMap but
        // never added to layers. Example: for list [A, B] with B using a matte, B is added and
        // waits, then A becomes B's matte, leaving layers = [B].
        if (matteOwner != null) {
          matteOwner.matteLayer = childLayer;
          matteOwner = null;
        } else {
          this.layers.add(0, childLayer);
          switch (childModel.matteType.ordinal()) {
            case 1:
            case 2: {
              matteOwner = childLayer;
              break;
            }
          }
        }
      }
      --m;
    }
    // Runs after every child exists, so a parent listed after its child is still found; a parentId
    // with no match leaves parentLayer unset.
    for (int i = 0; i < layerMap.j(); ++i) {
      pm0 child = (pm0) layerMap.c(layerMap.g(i));
      if (child == null)
        continue;
      pm0 parent = (pm0) layerMap.c(child.layerModel.parentId);
      if (parent == null)
        continue;
      child.parentLayer = parent;
    }
    ShadowEffect shadowEffect = this.layerModel.transform;
    if (shadowEffect != null) {
      TransformHelper helper = new TransformHelper(this, this, shadowEffect);
      this.transform = helper;
    }
  }

  @Override
  public final void applyValueCallback(LoggerAdapter simpleLottieValueCallback, Object object) {
    super.applyValueCallback(simpleLottieValueCallback, object);
    // A PROGRESS callback replaces any time-remap animation with one driven by the callback,
    // registered as the constructor does.
    if (object == tj7.PROGRESS) {
      this.progressAnimation = new FloatEvalTypeAdapter<>(simpleLottieValueCallback, null);
      this.progressAnimation.addUpdateListener(this);
      this.addAnimation(this.progressAnimation);
    } else {
      // The key is compared by reference with a boxed 5. Every transform-related key is ignored
      // when this layer has no transform.
      Integer integer = 5;
      TransformHelper transformHelper = this.transform;
      if (object == integer && transformHelper != null) {
        transformHelper.opacity.setValueCallback(simpleLottieValueCallback);
      } else if (object == tj7.TRANSFORM && transformHelper != null) {
        transformHelper.setValueCallback(simpleLottieValueCallback);
      } else if (object == tj7.START_OPACITY && transformHelper != null) {
        transformHelper.startOpacity.setValueCallback(simpleLottieValueCallback);
      } else if (object == tj7.ROTATION && transformHelper != null) {
        transformHelper.rotation.setValueCallback(simpleLottieValueCallback);
      } else if (object == tj7.POSITION && transformHelper != null) {
        transformHelper.position.setValueCallback(simpleLottieValueCallback);
      }
    }
  }

  @Override
  public final void getBounds(RectF bounds, Matrix parentMatrix, boolean applyParentTransform) {
    super.getBounds(bounds, parentMatrix, applyParentTransform);
    ArrayList list = this.layers;
    // unionRect is zeroed before each child so bounds do not carry over; each child is measured
    // with this layer's transformMatrix.
    for (int i = list.size() - 1; i >= 0; --i) {
      RectF rectF = this.unionRect;
      rectF.set(0.0f, 0.0f, 0.0f, 0.0f);
      ((pm0) list.get(i)).getBounds(rectF, this.transformMatrix, true);
      bounds.union(rectF);
    }
  }

  @Override
  public final void drawLayer(Canvas parentCanvas, Matrix parentMatrix, int alpha, ShadowParams shadowParams) {
    Canvas canvas;
    int offscreen = 0;
    TransformHelper transformHelper = this.transform;
    int hasShadow = shadowParams == null && transformHelper == null ? 0 : 1;
    LottieContext lottieDrawable = this.lottieContext;
    boolean clipToBounds = lottieDrawable.clipToCompositionBounds;
    int i = 255;
    ArrayList list = this.layers;
    // Offscreen drawing is used when clipping to bounds with more than one child and partial
    // alpha, or when a shadow exists and the drawable forces offscreen drawing. Offscreen,
    // children draw at 255 and the offscreen layer applies alpha; otherwise children get alpha
    // directly.
    if (clipToBounds && list.size() > 1 && alpha != 255 || hasShadow != 0 && lottieDrawable.forceOffscreen) {
      offscreen = 1;
    }
    if (offscreen == 0) {
      i = alpha;
    }
    if (transformHelper != null)
      shadowParams = transformHelper.getShadowParams(parentMatrix, i);
    boolean clip = this.forceClip;
    RectShapeData layerModel = this.layerModel;
    RectF rectF = this.contentBounds;
    // Only an unclipped "__container" layer uses the union of its children; any other layer uses
    // its width and height mapped through parentMatrix.
    if (!clip && "__container".equals(layerModel.name)) {
      rectF.setEmpty();
      for (pm0 childLayer : (ArrayList<pm0>) list) {
        RectF rectF2 = this.childBounds;
        childLayer.getBounds(rectF2, parentMatrix, true);
        rectF.union(rectF2);
      }
    } else {
      rectF.set(0.0f, 0.0f, layerModel.layerWidth, layerModel.layerHeight);
      parentMatrix.mapRect(rectF);
    }
    lh8 offscreenLayer = this.offscreenLayer;
    if (offscreen != 0) {
      lh8.Options options = this.offscreenOptions;
      options.shadow = null;
      options.alpha = alpha;
      // Offscreen, a shadow with a visible color moves into the offscreen options and the children
      // receive null instead.
      if (shadowParams != null) {
        if (Color.alpha(shadowParams.shadowColor) > 0) {
          options.shadow = shadowParams;
        } else {
          options.shadow = null;
        }
        shadowParams = null;
      }
      canvas = offscreenLayer.begin(parentCanvas, rectF, options);
    } else {
      canvas = parentCanvas;
    }
    // The clip is set on parentCanvas between save and restore. Children draw only when the clip
    // is non-empty, last index first, so layers.get(0) ends on top. The offscreen layer ends
    // before the restore.
    parentCanvas.save();
    if (parentCanvas.clipRect(rectF)) {
      for (int i2 = list.size() - 1; i2 >= 0; --i2) {
        pm0 childLayer = (pm0) list.get(i2);
        childLayer.draw(canvas, parentMatrix, i, shadowParams);
      }
    }
    if (offscreen != 0) {
      offscreenLayer.end();
    }
    parentCanvas.restore();
  }

  @Override
  public final void resolveChildKeyPath(RouteMatchState keyPath, int depth, ArrayList accumulator, RouteMatchState currentPartialKeyPath) {
    int n = 0;
    while (true) {
      ArrayList list = this.layers;
      if (n < list.size()) {
        ((pm0) list.get(n)).resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath);
        ++n;
        continue;
      }
      break;
    }
  }

  @Override
  public final void setOutlineMasks(boolean outlineMasks) {
    super.setOutlineMasks(outlineMasks);
    for (pm0 childLayer : (ArrayList<pm0>) this.layers) {
      childLayer.setOutlineMasks(outlineMasks);
    }
  }

  @Override
  public final void setProgress(float progress) {
    this.progress = progress;
    super.setProgress(progress);
    nm0<Float, Float> baseKeyframeAnimation = this.progressAnimation;
    RectShapeData layerModel = this.layerModel;
    // With a time remap, progress is rebuilt from the remap value times the frame rate, minus the
    // start frame, over the drawable composition's frame span plus 0.01. Example: value 2, 30 fps,
    // start 0 and frames 0 to 60 give 60 / 60.01, about 0.9998.
    if (baseKeyframeAnimation != null) {
      AnimationContext composition = this.lottieContext.composition;
      float duration = composition.endFrame - composition.startFrame + 0.01f;
      float startFrame = layerModel.composition.startFrame;
      progress = (baseKeyframeAnimation.getCurrentValue().floatValue() * layerModel.composition.frameRate - startFrame) / duration;
    }
    // Without a remap, the start offset is removed as a fraction of the frame span: startProgress
    // 15 over frames 0 to 60 turns 0.5 into 0.25.
    if (this.progressAnimation == null) {
      float startProgress = layerModel.startProgress;
      AnimationContext composition = layerModel.composition;
      progress -= startProgress / (composition.endFrame - composition.startFrame);
    }
    // A nonzero stretch divides progress, so 2 turns 0.25 into 0.125; "__container" is never
    // stretched.
    if (layerModel.timeStretch != 0.0f && !"__container".equals(layerModel.name)) {
      progress /= layerModel.timeStretch;
    }
    ArrayList list = this.layers;
    for (int i = list.size() - 1; i >= 0; --i) {
      ((pm0) list.get(i)).setProgress(progress);
    }
  }
}

/*
 * A callback that receives a video generation options fragment as its result.
 */
package unnamed;

public interface ResultCallback9 {
	void onResult(VideoGenerationOptionsFragment result);
}

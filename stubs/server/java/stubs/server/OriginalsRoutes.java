// Local stand-in for the main AI service's Originals catalogue, used by tests and the start command:
// the productions (originals/productions), one series with its seasons, episodes, cast and trailer
// (originals/series/{slug}), one video (originals/videos/{id}) and the viewer's watch progress
// (POST originals/videos/{id}/progress), which later answers carry as userProgress.
package stubs.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import stubs.server.StubServer.Fail;
import stubs.server.StubServer.Req;

import static stubs.server.Json.obj;

final class OriginalsRoutes {
    private OriginalsRoutes() {}

    static final String SERIES = "night-harbour";
    /** Episodes of the one season: {id, slug, title, seconds}. */
    static final Object[][] EPISODES = {{9101L, "the-lighthouse", "The lighthouse", 300}, {9102L, "low-tide", "Low tide", 360}};

    static void register(StubServer s) {
        String m = StubServer.MAIN;
        Map<String, Map<String, Object>> progress = s.store.originalsProgress;
        s.on("GET", m + "originals/productions", r -> obj("data", List.of(card(r))));
        s.on("GET", m + "originals/series/{seriesSlug}", r -> {
            if (!SERIES.equals(r.params.get("seriesSlug"))) throw new Fail(404, "not_found", "Series not found");
            long user = r.user().id;
            List<Object> episodes = new ArrayList<>();
            for (Object[] e : EPISODES) episodes.add(video(r, e, progress.get(user + ":" + e[0])));
            Map<String, Object> d = card(r);
            d.putAll(obj("trailerVideoUrl", r.url("files/video.gif?w=320&h=180&frames=6&seed=trailer"),
                    "cast", List.of(cast(r, 1, "mara", "Mara"), cast(r, 2, "old-tom", "Old Tom")),
                    "seasons", List.of(obj("id", 91L, "slug", "season-1", "title", "Season 1", "seasonNumber", 1,
                            "episodeCount", episodes.size(), "releasedAt", "2026-01-10T10:00:00Z", "episodes", episodes))));
            return obj("data", d);
        });
        s.on("GET", m + "originals/videos/{videoId}", r -> {
            long user = r.user().id;
            for (Object[] e : EPISODES) if (String.valueOf(e[0]).equals(r.params.get("videoId"))) return obj("data", video(r, e, progress.get(user + ":" + e[0])));
            throw new Fail(404, "not_found", "Video not found");
        });
        s.on("POST", m + "originals/videos/{videoId}/progress", r -> {
            long user = r.user().id;
            int seconds = ((Number) r.body().get("seconds")).intValue(), total = ((Number) r.body().get("durationSeconds")).intValue();
            double percent = total <= 0 ? 0 : Math.min(1.0, seconds / (double) total);
            Map<String, Object> p = obj("seconds", seconds, "percent", percent, "completed", percent >= 0.95, "updatedAt", Store.now());
            progress.put(user + ":" + r.params.get("videoId"), p);
            return p;
        });
    }

    private static Map<String, Object> card(Req r) {
        return obj("id", 90L, "slug", SERIES, "title", "Night Harbour", "description", "A harbour town keeps its lights on.",
                "author", obj("name", "Studio North", "roleLabel", "Director"), "status", "available", "type", "series", "isDraft", false,
                "posterUrl", r.url("files/image.png?w=400&h=600&seed=poster"), "genres", List.of("Drama", "Mystery"),
                "releaseYear", 2026, "totalEpisodes", EPISODES.length, "isNew", true);
    }

    private static Map<String, Object> video(Req r, Object[] e, Map<String, Object> progress) {
        return obj("id", e[0], "slug", e[1], "seriesSlug", SERIES, "title", e[2], "chapterNumber", e[0].equals(9101L) ? 1 : 2,
                "durationSeconds", e[3], "thumbnailUrl", r.url("files/image.png?w=320&h=180&seed=" + e[1]),
                "releasedAt", "2026-01-10T10:00:00Z", "videoUrl", r.url("files/video.gif?w=320&h=180&frames=8&seed=" + e[1]),
                "isComingSoon", false, "isDraft", false, "userProgress", progress,
                "youtubeVideoId", e[0].equals(9102L) ? "lowtide9102" : null); // the second episode is also on YouTube
    }

    private static Map<String, Object> cast(Req r, long id, String slug, String name) {
        return obj("id", id, "slug", slug, "name", name, "sort", (int) id, "avatarUrl", r.url("files/image.png?w=128&h=128&seed=" + slug));
    }
}

package unnamed

/** An episode together with the season it belongs to. */
data class SeasonEpisode(val season: OriginalSeason, val episode: OriginalVideo)

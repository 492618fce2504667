/*
 * Builds one Gson instance for PostHog data. It registers adapters for Date, for two generic
 * String-keyed map types, for session-replay enums, for survey enums and survey questions, and for
 * property-group values, then calls create() once at construction. Most adapters receive the same
 * config, and the survey enum adapters also get two lambdas: one turns a constant into its name
 * and one turns a name back into the constant. The resulting gson is fixed after construction, so
 * supporting a new type means registering it in this builder block.
 */
package unnamed

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.posthog.internal.GsonDateTypeAdapter
import com.posthog.internal.GsonPropertyOperatorAdapter
import com.posthog.internal.GsonPropertyTypeAdapter
import com.posthog.internal.GsonPropertyValueAdapter
import com.posthog.internal.GsonSafeMapSerializer
import com.posthog.internal.PropertyGroupDeserializer
import com.posthog.internal.replay.GsonRREventTypeSerializer
import com.posthog.internal.replay.GsonRRIncrementalSourceSerializer
import com.posthog.internal.replay.GsonRRMouseInteractionsSerializer
import com.posthog.internal.replay.RREventType
import com.posthog.internal.replay.RRIncrementalSource
import com.posthog.internal.replay.RRMouseInteraction
import com.posthog.internal.surveys.GsonSurveyAppearancePositionAdapter
import com.posthog.internal.surveys.GsonSurveyAppearanceWidgetTypeAdapter
import com.posthog.internal.surveys.GsonSurveyMatchTypeAdapter
import com.posthog.internal.surveys.GsonSurveyQuestionAdapter
import com.posthog.internal.surveys.GsonSurveyQuestionBranchingAdapter
import com.posthog.internal.surveys.GsonSurveyQuestionTypeAdapter
import com.posthog.internal.surveys.GsonSurveyRatingDisplayTypeAdapter
import com.posthog.internal.surveys.GsonSurveyScheduleAdapter
import com.posthog.internal.surveys.GsonSurveyTextContentTypeAdapter
import com.posthog.internal.surveys.GsonSurveyTypeAdapter
import com.posthog.surveys.SurveyAppearancePosition
import com.posthog.surveys.SurveyAppearanceWidgetType
import com.posthog.surveys.SurveyMatchType
import com.posthog.surveys.SurveyQuestion
import com.posthog.surveys.SurveyQuestionBranching
import com.posthog.surveys.SurveyQuestionType
import com.posthog.surveys.SurveyRatingDisplayType
import com.posthog.surveys.SurveySchedule
import com.posthog.surveys.SurveyTextContentType
import com.posthog.surveys.SurveyType
import java.util.Date

/**
 * Each instance builds its own Gson; config is only read during that build and isn't kept as a
 * field.
 */
class PosthogGsonFactory(config: AppConfig) {

    /**
     * create() runs after the whole apply block, so every registration below is in place before
     * the Gson exists.
     */
    val gson: Gson = JsonConfigBuilder().apply {
        setStrategy(DefaultJsonStrategy())
        // Every java.util.Date value is handled by this config-aware adapter.
        registerTypeAdapter(GsonDateTypeAdapter(config), Date::class.java)
        // One serializer instance handles both map type variants
        val safeMapSerializer = GsonSafeMapSerializer(config)
        // Each TypeToken subclass exists so that .type returns the full parameterized Map type at
        // runtime, which a plain class literal would erase.
        registerTypeAdapter(safeMapSerializer, StringAnyMapTypeToken().type)
        registerTypeAdapter(safeMapSerializer, StringObjectMapTypeToken().type)
        setLenient()
        // The replay serializers take only config, with no name-mapping lambdas.
        registerTypeAdapter(GsonRREventTypeSerializer(config), RREventType::class.java)
        registerTypeAdapter(GsonRRIncrementalSourceSerializer(config), RRIncrementalSource::class.java)
        registerTypeAdapter(GsonRRMouseInteractionsSerializer(config), RRMouseInteraction::class.java)
        // enumValueOf matches names exactly and case-sensitively, and it throws
        // IllegalArgumentException for a name with no constant, such as a lowercase form of a
        // constant's name.
        registerTypeAdapter(
            GsonSurveyAppearancePositionAdapter(
                config,
                { it.name },
                { enumValueOf<SurveyAppearancePosition>(it) }
            ),
            SurveyAppearancePosition::class.java
        )
        registerTypeAdapter(
            GsonSurveyAppearanceWidgetTypeAdapter(
                config,
                { it.name },
                { enumValueOf<SurveyAppearanceWidgetType>(it) }
            ),
            SurveyAppearanceWidgetType::class.java
        )
        registerTypeAdapter(
            GsonSurveyMatchTypeAdapter(
                config,
                { it.name },
                { enumValueOf<SurveyMatchType>(it) }
            ),
            SurveyMatchType::class.java
        )
        registerTypeAdapter(
            GsonSurveyQuestionTypeAdapter(
                config,
                { it.name },
                { enumValueOf<SurveyQuestionType>(it) }
            ),
            SurveyQuestionType::class.java
        )
        registerTypeAdapter(
            GsonSurveyRatingDisplayTypeAdapter(
                config,
                { it.name },
                { enumValueOf<SurveyRatingDisplayType>(it) }
            ),
            SurveyRatingDisplayType::class.java
        )
        registerTypeAdapter(
            GsonSurveyScheduleAdapter(
                config,
                { it.name },
                { enumValueOf<SurveySchedule>(it) }
            ),
            SurveySchedule::class.java
        )
        // Unlike the neighbouring survey enum adapters, this one gets no name lambdas.
        registerTypeAdapter(GsonSurveyTextContentTypeAdapter(config), SurveyTextContentType::class.java)
        registerTypeAdapter(
            GsonSurveyTypeAdapter(
                config,
                { it.name },
                { enumValueOf<SurveyType>(it) }
            ),
            SurveyType::class.java
        )
        registerTypeAdapter(GsonSurveyQuestionAdapter(config), SurveyQuestion::class.java)
        registerTypeAdapter(GsonSurveyQuestionBranchingAdapter(config), SurveyQuestionBranching::class.java)
        // The property-group adapters from here on are the only ones constructed without config.
        registerTypeAdapter(PropertyGroupDeserializer(), PropertyGroup::class.java)
        registerTypeAdapter(GsonPropertyValueAdapter(), com.posthog.internal.c::class.java)
        registerTypeAdapter(GsonPropertyOperatorAdapter(), com.posthog.internal.a::class.java)
        registerTypeAdapter(GsonPropertyTypeAdapter(), com.posthog.internal.b::class.java)
    }.create()

    /**
     * Values may be null here; the next token declares non-null values.
     */
    private class StringAnyMapTypeToken : TypeToken<Map<String, Any?>>()

    private class StringObjectMapTypeToken : TypeToken<Map<String, Any>>()
}

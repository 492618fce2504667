/*
 * Bundles many unrelated one-argument callbacks into a single Function1. The constructor stores a
 * receiver object and a case number, and invoke switches on that number, casts the receiver and
 * the argument to the types that branch expects, and runs that branch's work. Most branches update
 * a fragment's or activity's views from an emitted value and return Unit. Others return data: a
 * parsed event or log record, creation rows read from SQLite, form values, an overlay, a traversal
 * decision or a boolean. Cases 21 and 27 delegate to the private helpers readLogRecord and
 * bindSelectionFields, and any throwable raised inside invoke is rethrown as is.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.credentials.exceptions.CreateCredentialException;
import androidx.credentials.playservices.controllers.identityauth.createpassword.CredentialProviderCreatePasswordController;
import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.createpasswordcredential.CreatePasswordCredentialController;
import androidx.fragment.app.FragmentManager;

import com.daltarel.freepik.features.community.presentation.ui.creationdetail.CommunityCreationDetailActivity;
import com.daltarel.freepik.features.lora.presentation.model.LoraView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.android.material.textview.MaterialTextView;
import com.posthog.PostHogEvent;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;

// Single-argument function that runs one of several callbacks, chosen by caseIndex.
public final class BranchingSuspendLambda implements Function1 {

    /**
     * Selects the branch in invoke. Values 0 through 28 have their own case. Every other byte
     * value, negative ones included, runs the default branch that forwards to BaseActivity.
     */
    public final byte caseIndex;

    /**
     * Receiver that each branch casts to its own type, such as a fragment, controller, DAO,
     * presenter or popup. The field is final, so an instance keeps pointing at the same object for
     * its whole life, and every call on that instance acts on it.
     */
    public final Object target;


    /**
     * Stores both values with no check that they fit together. A target of the wrong type for
     * caseIndex only shows up on the first invoke, as a ClassCastException from that branch's
     * cast.
     */
    public BranchingSuspendLambda(final Object target, final byte caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    /**
     * Turns one JSON log record read from the stream into a PostHogLogRecord, or returns null when
     * it has no usable body. Every field is read from a decoded map by key and checked by type,
     * and each optional field has its own fallback. The only shared state touched is the static
     * lastTimestampNanos counter, which is used when the record has no timestamp of its own.
     */
    private Object readLogRecord(final Object p) {
        final AppConfig appconfig = (PostHogLogConfig) this.target;
        // The argument must be an InputStream. The stream is read but not closed in this method,
        // so closing it is left to the code that opened it.
        final InputStream inputStream = (InputStream) p;

        // Decodes the whole stream as UTF-8 JSON through a buffered reader with an 8192-character
        // buffer, producing a map keyed by field name. Because later reads check each value's
        // type, a field holding the wrong JSON type, such as a number where a string belongs, is
        // handled as if it were missing.
        final Map map = (Map) appconfig.getGsonFactory().gson.fromJson(
                new BufferedReader(
                        new InputStreamReader(
                                inputStream,
                                CharsetConstants.UTF_8
                        ),
                        8192
                ),
                new LogRecordMapTypeToken().type
        );

        // When decoding yields no map, for example when the stream holds the JSON literal null,
        // there is nothing to build and the caller gets null instead of a record.
        if (null == map) {
            return null;
        }

        final Object bodyValue = map.get("body");
        // body is the one required field. If it is absent or not a string, for instance the number
        // 5, the record is dropped and null is returned, even when every other field is valid.
        final String body = bodyValue instanceof String ? (String) bodyValue : null;
        if (null == body) {
            return null;
        }

        final Object levelValue = map.get("level");
        // A missing or non-string level becomes "info". The text is trimmed and lower-cased with
        // Locale.ROOT, so " WARN " becomes "warn" whatever the device's locale is, and matching
        // does not depend on locale-specific casing rules.
        final String levelText = levelValue instanceof String ? (String) levelValue : "info";
        final String levelName = StringUtils.trim(levelText).toString().toLowerCase(Locale.ROOT);

        PostHogLogLevel level = null;
        // Linear search over all enum entries for one whose level name equals the normalized text.
        // The loop breaks at the first match, so if two entries ever shared a name, the earlier
        // one would win.
        final Iterator iterator = PostHogLogLevel.entries.iterator();
        while (iterator.hasNext()) {
            final PostHogLogLevel candidate = (PostHogLogLevel) iterator.next();
            if (ObjectComparisons.areEqual(candidate.getLevelName(), levelName)) {
                level = candidate;
                break;
            }
        }
        // Names that match no entry fall back to INFO. A record therefore always reaches the
        // constructor with a non-null level, even for unexpected level text.
        if (null == level) {
            level = PostHogLogLevel.INFO;
        }

        final Object attributesValue = map.get("attributes");
        // An attributes value that is missing or is not a JSON object becomes the shared empty
        // map, so the record never holds a null attributes map. Entries of a real object are
        // passed on without checking.
        final Map attributes = attributesValue instanceof Map ? (Map) attributesValue : EmptyMapHolder.INSTANCE;

        final Object timeValue = map.get("timeUnixNano");
        String timeUnixNano = timeValue instanceof String ? (String) timeValue : null;
        // Only a string timestamp from the input is kept. A numeric value is treated as missing
        // and replaced by a generated one, so timestamps must be sent as decimal text to survive.
        if (null == timeUnixNano) {
            // Strictly increasing nanosecond timestamp shared by all records.
            final long nowNanos = 1000000L * System.currentTimeMillis();
            AtomicLong lastTimestamp;
            long previous;
            long next;
            // Uses the clock value if it is ahead of the last value issued, otherwise the last
            // value plus one. With last = 5,000,000 and now = 5,000,000, two records made in the
            // same millisecond get 5,000,001 and 5,000,002. compareAndSet succeeds only if no
            // other thread has stored a value since get, so on failure the loop rereads and
            // recomputes, and no two records share a timestamp.
            do {
                lastTimestamp = PostHogLogRecord.lastTimestampNanos;
                previous = lastTimestamp.get();
                if (nowNanos > previous) {
                    next = nowNanos;
                } else {
                    next = 1L + previous;
                }
            } while (!lastTimestamp.compareAndSet(previous, next));
            // Stored as decimal text, such as "5000001", the same form that is accepted from the
            // input.
            timeUnixNano = String.valueOf(next);
        }

        final Object observedTimeValue = map.get("observedTimeUnixNano");
        // observedTimeUnixNano falls back to the final timeUnixNano, whether that came from the
        // input or was just generated, so records without an observed time carry two equal
        // timestamps.
        final String observedTimeUnixNano = observedTimeValue instanceof String ? (String) observedTimeValue : timeUnixNano;

        final Object featureFlagKeysValue = map.get("featureFlagKeys");
        // A missing or non-array featureFlagKeys becomes the shared empty list. The elements of a
        // real array are passed on without checking that they are strings.
        final List featureFlagKeys = featureFlagKeysValue instanceof List ? (List) featureFlagKeysValue : EmptyListHolder.INSTANCE;

        final Object traceFlagsValue = map.get("traceFlags");
        // Any JSON number is narrowed with intValue, so 1.9 becomes 1. A missing or non-number
        // value gives null, not 0, so the record can tell "absent" apart from zero flags.
        final Integer traceFlags = traceFlagsValue instanceof Number ? Integer.valueOf(((Number) traceFlagsValue).intValue()) : null;

        // The remaining optional fields accept only strings. Each becomes null otherwise, through
        // the inline checks in the constructor call below.
        final Object traceIdValue = map.get("traceId");
        final Object spanIdValue = map.get("spanId");
        final Object distinctIdValue = map.get("distinctId");
        final Object sessionIdValue = map.get("sessionId");
        final Object screenNameValue = map.get("screenName");
        final Object appStateValue = map.get("appState");

        // Argument order must follow the PostHogLogRecord constructor, with the level after the
        // body and the two timestamps last. Reordering here would silently swap fields of the same
        // type.
        return new PostHogLogRecord(
                body,
                level,
                attributes,
                traceIdValue instanceof String ? (String) traceIdValue : null,
                spanIdValue instanceof String ? (String) spanIdValue : null,
                traceFlags,
                distinctIdValue instanceof String ? (String) distinctIdValue : null,
                sessionIdValue instanceof String ? (String) sessionIdValue : null,
                screenNameValue instanceof String ? (String) screenNameValue : null,
                featureFlagKeys,
                appStateValue instanceof String ? (String) appStateValue : null,
                timeUnixNano,
                observedTimeUnixNano
        );
    }

    /**
     * Builds the form rows for this selection screen and hands them to the fragment's adapter; the
     * argument p is not used. For each input id it looks up the field in the view model, picks a
     * row type from the field's type string and config, and fills the row from the saved form
     * value or from defaults. Rows keep the order of the ids. Ids the view model does not know,
     * types not listed below and fields whose config has the wrong class produce no row.
     */
    private Object bindSelectionFields(final Object p) {
        final SelectionFragment selectionfragment3 = (SelectionFragment) this.target;
        // Ids come from the arg_input_ids string list in the fragment's arguments. The list fixes
        // both which fields are shown and their order on screen.
        final ArrayList<String> stringArrayList3 = selectionfragment3.requireArguments().getStringArrayList(
                "arg_input_ids"
        );
        final Iterable parameterIds;
        // A missing list is treated as no ids, which ends with an empty list being submitted to
        // the adapter.
        if (null == stringArrayList3) {
            parameterIds = EmptyListHolder.INSTANCE;
        } else {
            parameterIds = stringArrayList3;
        }
        final ArrayList list10 = new ArrayList<>();

        for (final Object next : parameterIds) {
            final String parameterId = (String) next;
            // findField returns null for an id the view model does not know. value23 then stays
            // null and the id is skipped at the end of the loop.
            final WorkflowInput field = selectionfragment3.getViewmodel().findField(
                    parameterId
            );
            Object value23 = null;

            if (null != field) {
                final String id = field.id;
                // A null label or placeholder becomes an empty string so every row gets text,
                // while description stays nullable and is passed on as is.
                final String label = null == field.label ? "" : field.label;
                final WorkflowInputConfig config = field.config;
                final WorkflowInputPresentation presentation = field.presentation;
                // presentation is read without a null check, so every field this screen handles is
                // expected to carry one. The local options list may later be replaced with loaded
                // options in the branches below.
                String placeholder = null == presentation.placeholder ? "" : presentation.placeholder;
                List options = presentation.options;
                final String description = field.description;
                final DescriptionMedia descriptionMedia = field.descriptionMedia;
                // Rows get only the URL of the description media; a field without media gives a
                // null URL.
                final String mediaUrl = null != descriptionMedia ? descriptionMedia.getUrl() : null;

                // A switch on a String compares with equals, so type names must match exactly,
                // including case. A null type would throw NullPointerException out of this method.
                switch (field.type) {
                    case "camera-angle-parameter": {
                        // For the camera-angle slider the config is optional. When it is not a
                        // ParameterConfig, each bound falls back to its constant default.
                        final WorkflowInputConfig.ParameterConfig parameterConfig = config instanceof WorkflowInputConfig.ParameterConfig
                                ? (WorkflowInputConfig.ParameterConfig) config
                                : null;

                        // Each bound is resolved in three steps: the presentation value, else the
                        // config value, else a constant. With presentation.min null, a config min
                        // of 10 and no max anywhere, the slider runs from 10 to 100 in steps of 1.
                        Double minValue = presentation.min;
                        if (null == minValue) {
                            minValue = null != parameterConfig ? parameterConfig.min : null;
                        }
                        // Without any min the slider starts its range at 0.0.
                        final double min = null == minValue ? 0.0 : minValue;

                        Double maxValue = presentation.max;
                        if (null == maxValue) {
                            maxValue = null != parameterConfig ? parameterConfig.max : null;
                        }
                        // Without any max the range ends at 100.0.
                        final double max = null == maxValue ? 100.0 : maxValue;

                        Double stepValue = presentation.step;
                        if (null == stepValue) {
                            stepValue = null != parameterConfig ? parameterConfig.step : null;
                        }
                        // Without any step the slider moves in steps of 1.0.
                        final double step = null == stepValue ? 1.0 : stepValue;

                        // The current form state is taken from the value the view model's state
                        // flow holds right now. A null form state, or no saved value for this id,
                        // leads to the default path below.
                        final WorkflowAppFormState formState = ((AppDetailViewModel.UiState) selectionfragment3.getViewmodel().uiState.flow.getValue()).formState;
                        final SearchFilterValue savedValue = null != formState ? formState.getValue(id) : null;

                        double sliderValue;
                        // A saved numeric value wins over any default, even if it lies outside min
                        // and max, because no clamping is done here.
                        if (savedValue instanceof SearchFilterValue.NumericValue) {
                            sliderValue = ((SearchFilterValue.NumericValue) savedValue).value;
                        } else {
                            Double defaultValue = null;
                            // The config default is parsed from its string form, so 45 and "45"
                            // both give 45.0. Unparsable text such as "left" yields null.
                            if (null != parameterConfig && null != parameterConfig.defaultValue) {
                                defaultValue = StringNumbers.toDoubleOrNull(
                                        parameterConfig.defaultValue.toString()
                                );
                            }
                            // When there is no saved number and no parsable default, the slider
                            // starts at min. For example, min 10 with default "left" starts at 10.
                            sliderValue = null != defaultValue ? defaultValue : min;
                        }

                        // unitLabel is passed through from the presentation and may be null.
                        value23 = new AppsSliderField(
                                id,
                                label,
                                sliderValue,
                                min,
                                max,
                                step,
                                presentation.unitLabel,
                                description,
                                mediaUrl
                        );
                        break;
                    }
                    case "switcher-parameter": {
                        // A switcher without a SwitcherConfig has no option list to show, so the
                        // field is skipped and produces no row.
                        final WorkflowInputConfig.SwitcherConfig switcherConfig = config instanceof WorkflowInputConfig.SwitcherConfig
                                ? (WorkflowInputConfig.SwitcherConfig) config
                                : null;
                        if (null == switcherConfig) {
                            break;
                        }

                        final ArrayList switcherOptions = switcherConfig.options;
                        // Sized to the number of config options, or 10 when that size is unknown,
                        // then filled with one PresentationOption per config option carrying its
                        // id and name. The constant 12 and the null are passed to each option as
                        // given.
                        final ArrayList presentationOptions = new ArrayList<>(
                                CollectionSizes.collectionSizeOrDefault(
                                        switcherOptions,
                                        10
                                )
                        );
                        for (final Object optionObject : switcherOptions) {
                            final ConfigOption configOption = (ConfigOption) optionObject;
                            presentationOptions.add(
                                    new PresentationOption(
                                            12,
                                            configOption.id,
                                            configOption.name,
                                            null
                                    )
                            );
                        }

                        final WorkflowAppFormState formState = ((AppDetailViewModel.UiState) selectionfragment3.getViewmodel().uiState.flow.getValue()).formState;
                        // Only a SelectionValue counts as a saved choice. Any other saved type, or
                        // none at all, means nothing is selected.
                        final SearchFilterValue savedValue = null != formState ? formState.getValue(id) : null;

                        List selectedIds = null;
                        if (savedValue instanceof SearchFilterValue.SelectionValue) {
                            selectedIds = ((SearchFilterValue.SelectionValue) savedValue).selectedIds;
                        }
                        if (null == selectedIds) {
                            // Normalized to the shared empty list so both row types below receive
                            // a non-null list to work from.
                            selectedIds = EmptyListHolder.INSTANCE;
                        }

                        // multiSelect picks the row type. A multi-select row gets a copy of all
                        // selected ids. A single-select row gets only the first id, or null, so
                        // with saved ids [a, b] it shows a.
                        if (switcherConfig.multiSelect) {
                            value23 = new FormSwitcherItem(
                                    id,
                                    label,
                                    presentationOptions,
                                    ListUtils.toList(selectedIds),
                                    description,
                                    mediaUrl
                            );
                        } else {
                            value23 = new FormSwitcherSingleFieldView(
                                    id,
                                    label,
                                    placeholder,
                                    (String) ListUtils.firstOrNull(selectedIds),
                                    presentationOptions,
                                    description,
                                    mediaUrl
                            );
                        }
                        break;
                    }
                    case "image-background-parameter":
                    case "image-expander-parameter":
                    case "video-extend-parameter":
                    case "sfx-generator-parameter":
                    case "music-generator-parameter": {
                        // These parameter types need a ParameterConfig, because its name picks the
                        // preset list. Without one the field is skipped.
                        final WorkflowInputConfig.ParameterConfig parameterConfig = config instanceof WorkflowInputConfig.ParameterConfig
                                ? (WorkflowInputConfig.ParameterConfig) config
                                : null;
                        if (null == parameterConfig) {
                            break;
                        }

                        final WorkflowAppFormState formState = ((AppDetailViewModel.UiState) selectionfragment3.getViewmodel().uiState.flow.getValue()).formState;
                        final SearchFilterValue savedValue = null != formState ? formState.getValue(id) : null;
                        // Saved text is used only when the saved value is a TextValue with
                        // non-null text. Otherwise the input starts empty.
                        String text = "";
                        if (savedValue instanceof SearchFilterValue.TextValue && null != ((SearchFilterValue.TextValue) savedValue).value) {
                            text = ((SearchFilterValue.TextValue) savedValue).value;
                        }

                        final List presetOptions;
                        // Only the names duration, extendDuration and aspectRatio have preset
                        // lists. Any other name, including one that differs only in case, gets the
                        // empty list and so becomes a prompt input.
                        switch (parameterConfig.name) {
                            case "duration":
                                presetOptions = GeneratorOptionLists.durationOptions;
                                break;
                            case "extendDuration":
                                presetOptions = GeneratorOptionLists.extendDurationOptions;
                                break;
                            case "aspectRatio":
                                presetOptions = GeneratorOptionLists.aspectRatioOptions;
                                break;
                            default:
                                presetOptions = EmptyListHolder.INSTANCE;
                                break;
                        }

                        // With presets the row is a choice list. Its current choice comes from the
                        // view model's selectOption, which is given this id and the preset list.
                        if (!presetOptions.isEmpty()) {
                            value23 = new OptionsInputItem(
                                    id,
                                    label,
                                    placeholder,
                                    selectionfragment3.getViewmodel().selectOption(
                                            id,
                                            presetOptions
                                    ),
                                    description,
                                    mediaUrl,
                                    presetOptions
                            );
                        } else {
                            // A blank placeholder, including the empty string that stands for a
                            // null one, is replaced by the default prompt string resource. The
                            // replacement only affects this field's row.
                            if (StringUtils.isBlank(placeholder)) {
                                placeholder = selectionfragment3.getString(com.daltarel.freepik.R.string.apps_prompt_generator_default_placeholder);
                            }
                            value23 = new PromptInputItem(
                                    id,
                                    label,
                                    placeholder,
                                    text,
                                    description,
                                    mediaUrl
                            );
                        }
                        break;
                    }
                    case "image-generator-parameter":
                    case "video-generator-parameter": {
                        // This branch also requires a ParameterConfig, because the config name
                        // decides between a prompt input, a sound toggle and an options row.
                        final WorkflowInputConfig.ParameterConfig parameterConfig = config instanceof WorkflowInputConfig.ParameterConfig
                                ? (WorkflowInputConfig.ParameterConfig) config
                                : null;
                        if (null == parameterConfig) {
                            break;
                        }

                        final WorkflowAppFormState formState = ((AppDetailViewModel.UiState) selectionfragment3.getViewmodel().uiState.flow.getValue()).formState;
                        final SearchFilterValue savedValue = null != formState ? formState.getValue(id) : null;
                        String text = "";
                        if (savedValue instanceof SearchFilterValue.TextValue && null != ((SearchFilterValue.TextValue) savedValue).value) {
                            text = ((SearchFilterValue.TextValue) savedValue).value;
                        }

                        final String parameterName = parameterConfig.name;
                        // A parameter named prompt becomes a prompt input with the field's own
                        // placeholder. Unlike the generator branch above, no default placeholder
                        // is filled in.
                        if (ObjectComparisons.areEqual(parameterName, "prompt")) {
                            value23 = new PromptInputItem(
                                    id,
                                    label,
                                    placeholder,
                                    text,
                                    description,
                                    mediaUrl
                            );
                        } else if (ObjectComparisons.areEqual(parameterName, "withSoundEffects")) {
                            // The saved value is accepted either as a BooleanValue or as text.
                            // Text counts as on when equalsText matches it to "true" with its flag
                            // argument set, or when it is exactly "1". "0", "yes" or no saved
                            // value leave the toggle off.
                            final WorkflowAppFormState currentFormState = ((AppDetailViewModel.UiState) selectionfragment3.getViewmodel().uiState.flow.getValue()).formState;
                            final SearchFilterValue soundValue = null != currentFormState ? currentFormState.getValue(id) : null;

                            boolean enabled;
                            if (soundValue instanceof SearchFilterValue.BooleanValue) {
                                enabled = ((SearchFilterValue.BooleanValue) soundValue).value;
                            } else if (soundValue instanceof SearchFilterValue.TextValue) {
                                final String flag = ((SearchFilterValue.TextValue) soundValue).value;
                                enabled = StringMatching.equalsText(flag, "true", true) || ObjectComparisons.areEqual(flag, "1");
                            } else {
                                enabled = false;
                            }

                            // The toggle row gets no placeholder, only its label, description,
                            // state and media URL.
                            value23 = new ToggleInputItem(
                                    id,
                                    label,
                                    description,
                                    enabled,
                                    mediaUrl
                            );
                        } else {
                            // Fall back to the options loaded for this parameter.
                            if (options.isEmpty()) {
                                // When the presentation lists no options, the list loaded into the
                                // UI state's parameterOptions map for this id is used. An id
                                // missing from the map gives the empty list.
                                options = ((AppDetailViewModel.UiState) selectionfragment3.getViewmodel().uiState.flow.getValue()).parameterOptions.get(id);
                                if (null == options) {
                                    options = EmptyListHolder.INSTANCE;
                                }
                            }

                            // Any options, from either source, give a choice row. With none the
                            // field becomes free text, seeded with the saved text.
                            if (!options.isEmpty()) {
                                value23 = new OptionsInputItem(
                                        id,
                                        label,
                                        placeholder,
                                        selectionfragment3.getViewmodel().selectOption(
                                                id,
                                                options
                                        ),
                                        description,
                                        mediaUrl,
                                        options
                                );
                            } else {
                                value23 = new TextInputItem(
                                        id,
                                        label,
                                        placeholder,
                                        text,
                                        description,
                                        mediaUrl
                                );
                            }
                        }
                        break;
                    }
                    case "cinematographer-parameter": {
                        // This type needs no config. Like the generic branch above, it takes
                        // options from the presentation or from the loaded map, and otherwise
                        // falls back to free text.
                        final WorkflowAppFormState formState = ((AppDetailViewModel.UiState) selectionfragment3.getViewmodel().uiState.flow.getValue()).formState;
                        final SearchFilterValue savedValue = null != formState ? formState.getValue(id) : null;
                        String text = "";
                        if (savedValue instanceof SearchFilterValue.TextValue && null != ((SearchFilterValue.TextValue) savedValue).value) {
                            text = ((SearchFilterValue.TextValue) savedValue).value;
                        }

                        // Fall back to the options loaded for this parameter.
                        if (options.isEmpty()) {
                            options = ((AppDetailViewModel.UiState) selectionfragment3.getViewmodel().uiState.flow.getValue()).parameterOptions.get(id);
                            if (null == options) {
                                options = EmptyListHolder.INSTANCE;
                            }
                        }

                        // An options row's current choice again comes from selectOption for this
                        // id, so saved text is used only by the free-text fallback.
                        if (!options.isEmpty()) {
                            value23 = new OptionsInputItem(
                                    id,
                                    label,
                                    placeholder,
                                    selectionfragment3.getViewmodel().selectOption(
                                            id,
                                            options
                                    ),
                                    description,
                                    mediaUrl,
                                    options
                            );
                        } else {
                            value23 = new TextInputItem(
                                    id,
                                    label,
                                    placeholder,
                                    text,
                                    description,
                                    mediaUrl
                            );
                        }
                        break;
                    }
                    case "prompt-generator-parameter": {
                        // The prompt generator always becomes a free-text row, even when the
                        // presentation lists options, and uses the saved text when it is a
                        // TextValue.
                        final WorkflowAppFormState formState = ((AppDetailViewModel.UiState) selectionfragment3.getViewmodel().uiState.flow.getValue()).formState;
                        final SearchFilterValue savedValue = null != formState ? formState.getValue(id) : null;
                        String text = "";
                        if (savedValue instanceof SearchFilterValue.TextValue && null != ((SearchFilterValue.TextValue) savedValue).value) {
                            text = ((SearchFilterValue.TextValue) savedValue).value;
                        }

                        // As in the generator branch, a blank placeholder is replaced by the
                        // default prompt resource.
                        if (StringUtils.isBlank(placeholder)) {
                            placeholder = selectionfragment3.getString(com.daltarel.freepik.R.string.apps_prompt_generator_default_placeholder);
                        }

                        value23 = new TextInputItem(
                                id,
                                label,
                                placeholder,
                                text,
                                description,
                                mediaUrl
                        );
                        break;
                    }
                    // Any other type string produces no row.
                    default:
                        break;
                }
            }

            // A null here means the field was unknown, of an unsupported type or missing its
            // required config. Such ids are dropped, with no empty row left in their place.
            if (null != value23) {

                list10.add(
                        value23
                );
            }
        }

        // The whole list replaces whatever the adapter showed before. Rows reflect the form state
        // at the moment this runs, so values saved later only appear after another call.
        selectionfragment3.adapter.submitList(
                list10
        );

        // Returns Unit because the result of this case is the adapter update itself.
        return Unit.INSTANCE;
    }

    /**
     * Runs the branch chosen by caseIndex. Each branch casts target and p to its own types, so a
     * wrong pair throws ClassCastException, which the catch passes on unchanged. Branches that
     * produce data return it directly, and view-updating branches return Unit.
     */
    @Override
    public final Object invoke(final Object p) {
        try {
            switch (this.caseIndex) {
                // <editor-fold defaultstate="collapsed" desc="Case 0 ">
                case 0:
                    // The argument is an error message, or null when there is no error; null
                    // leaves the screen untouched.
                    final CommunityCreationDetailActivity communitycreationdetailactivity = (CommunityCreationDetailActivity) this.target;
                    final String errorMessage = (String) p;
                    // On an error, the progress indicator in the second view is hidden first, then
                    // the message is shown as a snackbar on the root layout. The null arguments
                    // and 30 are passed to showSnackbar as given.
                    if (null != errorMessage) {

                        ((CircularProgressIndicator) communitycreationdetailactivity.binding.secondView).setVisibility(
                                View.GONE
                        );

                        ViewExtensionsKt.showSnackbar(
                                (ConstraintLayout) communitycreationdetailactivity.binding.firstView,
                                errorMessage,
                                null,
                                null,
                                null,
                                30
                        );
                    }

                    return Unit.INSTANCE;

                // </editor-fold>

                // <editor-fold defaultstate="collapsed" desc="Case 1 ">
                case 1:
                    final ResultData resultdata = (ResultData) this.target;
                    // The argument is a Boolean. Unboxing a null argument would throw
                    // NullPointerException. true shows the container, and false sets it to GONE
                    // rather than INVISIBLE, so it takes no layout space while collapsed.
                    final boolean isExpanded = (Boolean) p;

                    ((ContainerBinding) resultdata.binding.rootContainer).container.setVisibility(
                            isExpanded
                    ? View.VISIBLE
                    : View.GONE
                    );

                    return Unit.INSTANCE;

                // </editor-fold>

                // <editor-fold defaultstate="collapsed" desc="Case 2 ">
                case 2:
                    final WindowHost windowHost = (WindowHost) this.target;
                    final ProvidableScope scope = (ProvidableScope) p;

                    // Creates the overlay lazily, once per host. The first call builds it over the
                    // host's view and stores it, and later calls return the stored one. The scope
                    // argument is not read.
                    final WindowOverlay windowOverlay = windowHost.overlay;

                    if (null == windowOverlay) {
                        final View view = windowHost.view;

                        final WindowOverlay newInstance = new WindowOverlay(view);

                        // The assignment both caches the new overlay on the host and returns it,
                        // so the first caller gets the same instance later callers will see.
                        return windowHost.overlay = newInstance;
                    }

                    return windowOverlay;

                // </editor-fold>

                // <editor-fold defaultstate="collapsed" desc="Case 3 ">
                case 3:
                    final TextFieldSelectionManager textFieldSelectionManager = (TextFieldSelectionManager) this.target;
                    final DialogEvent dialogEvent = (DialogEvent) p;

                    // Returns a new SwitchDisposable bound to the selection manager with case
                    // number 3. The dialog event argument is not inspected.
                    return new SwitchDisposable(textFieldSelectionManager, (byte) 3);

                // </editor-fold>

                // <editor-fold defaultstate="collapsed" desc="Case 4 ">
                case 4:
                    final CreatePasswordCredentialController createPasswordCredentialController = (CreatePasswordCredentialController) this.target;
                    final CreateCredentialException createCredentialException = (CreateCredentialException) p;

                    // Passes the controller and the create-credential exception to a static helper
                    // on CreatePasswordCredentialController and returns whatever that helper
                    // returns.
                    return CreatePasswordCredentialController.$r8$lambda$WH6ECyYb6jc96HjwWqEpztpN57k(
                            createPasswordCredentialController,
                            createCredentialException
                    );

                // </editor-fold>

                // <editor-fold defaultstate="collapsed" desc="Case 5 ">
                case 5:
                    final UseCaseNavigator useCaseNavigator = (UseCaseNavigator) this.target;
                    final LoraView loraView = (LoraView) p;

                    // Opens the character selector sheet with no preselected characters. The
                    // LoraView argument is not read.
                    final FragmentManager fragmentmanager = useCaseNavigator.fragmentManager;

                    final CharacterSelectorBottomSheet newInstance = new CharacterSelectorBottomSheet();

                    final Bundle set = new Bundle();

                    // The empty list is copied into a new ArrayList because putParcelableArrayList
                    // takes an ArrayList.
                    set.putParcelableArrayList(
                            "freepik:selected_characters",
                            new ArrayList<>(
                                    (Collection) EmptyListHolder.INSTANCE
                            )
                    );
                    // Integer.MAX_VALUE as the maximum selection means no practical cap on how
                    // many characters may be picked.
                    set.putInt(
                            "freepik:max_selection",
                            Integer.MAX_VALUE
                    );

                    newInstance.setArguments(
                            set
                    );

                    // Shown through the navigator's fragment manager under a fixed tag, which lets
                    // that manager find the sheet by tag later.
                    newInstance.show(
                            fragmentmanager,
                            "CharacterSelectorBottomFragment"
                    );

                    return Unit.INSTANCE;

                // </editor-fold>

                // <editor-fold defaultstate="collapsed" desc="Case 6 ">
                case 6:
                    final CreateTagSheetFragment createtagsheetfragment = (CreateTagSheetFragment) this.target;
                    final String errorMessage2 = (String) p;

                    // null means no error, so no snackbar is shown and the view-model state is
                    // left as it is.
                    if (null != errorMessage2) {

                        ViewExtensionsKt.showSnackbar(
                                (ConstraintLayout) createtagsheetfragment.binding.root,
                                errorMessage2,
                                null,
                                null,
                                null,
                                30
                        );

                        // Retry until the state update is applied atomically.
                        final MutableStateFlow uiStateFlow = createtagsheetfragment.getViewmodel().uiState;
                        // Each pass reads the current state, builds a copy with UiState.copy and
                        // tries compareAndSet. If another writer changed the value between the
                        // read and the set, the set fails and the copy is rebuilt from the newer
                        // state, so that writer's change is not overwritten.
                        Object currentState;
                        while (!uiStateFlow.compareAndSet(
                                currentState = uiStateFlow.getValue(),
                                CreateTagViewModel.UiState.copy(
                                        (CreateTagViewModel.UiState) currentState,
                                        null,
                                        null,
                                        false,
                                        null,
                                        null,
                                        55
                                )
                        )) {
                        }

                    }

                    return Unit.INSTANCE;

                // </editor-fold>

                // <editor-fold defaultstate="collapsed" desc="Case 7 ">
                case 7:
                    final CreationListPickerFragment creationlistpickerfragment = (CreationListPickerFragment) this.target;
                    final boolean isLoading = (Boolean) p;

                    // Shows the progress view while loading and sets it to GONE otherwise. A null
                    // Boolean would fail when unboxed.
                    if (isLoading) {

                        ((View) creationlistpickerfragment.binding.progressView).setVisibility(View.VISIBLE);
                    } else {

                        ((View) creationlistpickerfragment.binding.progressView).setVisibility(View.GONE);
                    }

                    return Unit.INSTANCE;

                // </editor-fold>

                // <editor-fold defaultstate="collapsed" desc="Case 8 ">
                case 8:
                    final CreationDao creationdao = (CreationDao) this.target;
                    final SqliteConnection sqliteconnection = (SqliteConnection) p;

                    // Reads the newest creations: sorted by creationDate descending, with id
                    // descending breaking ties between equal dates, and at most 50 rows. The
                    // SQLite connection comes in as the argument.
                    final String sql = "SELECT * FROM creations ORDER BY creationDate DESC, id DESC LIMIT 50";
                    // The prepared statement is closed in the finally block whether reading
                    // finishes or throws, including the throw for missing tags below.
                    final Statement prepare = sqliteconnection.prepare(
                            sql
                    );

                    final ArrayList<CreationEntity> list;
                    try {
                        // Each column's index is found by name once, before the row loop, so the
                        // loop itself does no name lookups. The 51 lookups follow the order of the
                        // CreationEntity constructor arguments.
                        final int columnIndex = StatementColumns.getColumnIndex(
                                prepare,
                                "id"
                        );
                        final int columnIndex2 = StatementColumns.getColumnIndex(
                                prepare,
                                "identifier"
                        );
                        final int columnIndex3 = StatementColumns.getColumnIndex(
                                prepare,
                                "prompt"
                        );
                        final int columnIndex4 = StatementColumns.getColumnIndex(
                                prepare,
                                "preview"
                        );
                        final int columnIndex5 = StatementColumns.getColumnIndex(
                                prepare,
                                "url"
                        );
                        final int columnIndex6 = StatementColumns.getColumnIndex(
                                prepare,
                                "contentUrl"
                        );
                        final int columnIndex7 = StatementColumns.getColumnIndex(
                                prepare,
                                "tool"
                        );
                        final int columnIndex8 = StatementColumns.getColumnIndex(
                                prepare,
                                "toolKey"
                        );
                        final int columnIndex9 = StatementColumns.getColumnIndex(
                                prepare,
                                "folderReference"
                        );
                        // The column is looked up under the name cratedAt exactly. Lookups match
                        // the table's column names character for character.
                        final int columnIndex10 = StatementColumns.getColumnIndex(
                                prepare,
                                "cratedAt"
                        );
                        final int columnIndex11 = StatementColumns.getColumnIndex(
                                prepare,
                                "width"
                        );
                        final int columnIndex12 = StatementColumns.getColumnIndex(
                                prepare,
                                "height"
                        );
                        final int columnIndex13 = StatementColumns.getColumnIndex(
                                prepare,
                                "aspectRatio"
                        );
                        final int columnIndex14 = StatementColumns.getColumnIndex(
                                prepare,
                                "mode"
                        );
                        final int columnIndex15 = StatementColumns.getColumnIndex(
                                prepare,
                                "api"
                        );
                        final int columnIndex16 = StatementColumns.getColumnIndex(
                                prepare,
                                "model"
                        );
                        final int columnIndex17 = StatementColumns.getColumnIndex(
                                prepare,
                                "slug"
                        );
                        final int columnIndex18 = StatementColumns.getColumnIndex(
                                prepare,
                                "modifiers"
                        );
                        final int columnIndex19 = StatementColumns.getColumnIndex(
                                prepare,
                                "galleryType"
                        );
                        final int columnIndex20 = StatementColumns.getColumnIndex(
                                prepare,
                                "nsfw"
                        );
                        final int columnIndex21 = StatementColumns.getColumnIndex(
                                prepare,
                                "videoTime"
                        );
                        final int columnIndex22 = StatementColumns.getColumnIndex(
                                prepare,
                                "status"
                        );
                        final int columnIndex23 = StatementColumns.getColumnIndex(
                                prepare,
                                "creationDate"
                        );
                        final int columnIndex24 = StatementColumns.getColumnIndex(
                                prepare,
                                "generationTime"
                        );
                        final int columnIndex25 = StatementColumns.getColumnIndex(
                                prepare,
                                "page"
                        );
                        final int columnIndex26 = StatementColumns.getColumnIndex(
                                prepare,
                                "name"
                        );
                        final int columnIndex27 = StatementColumns.getColumnIndex(
                                prepare,
                                "videoUrl"
                        );
                        final int columnIndex28 = StatementColumns.getColumnIndex(
                                prepare,
                                "projectUrl"
                        );
                        final int columnIndex29 = StatementColumns.getColumnIndex(
                                prepare,
                                "duration"
                        );
                        final int columnIndex30 = StatementColumns.getColumnIndex(
                                prepare,
                                "media"
                        );
                        final int columnIndex31 = StatementColumns.getColumnIndex(
                                prepare,
                                "content"
                        );
                        final int columnIndex32 = StatementColumns.getColumnIndex(
                                prepare,
                                "errorMessage"
                        );
                        final int columnIndex33 = StatementColumns.getColumnIndex(
                                prepare,
                                "isFavorite"
                        );
                        final int columnIndex34 = StatementColumns.getColumnIndex(
                                prepare,
                                "tags"
                        );
                        final int columnIndex35 = StatementColumns.getColumnIndex(
                                prepare,
                                "family"
                        );
                        final int columnIndex36 = StatementColumns.getColumnIndex(
                                prepare,
                                "appWorkflowBoardUuid"
                        );
                        final int columnIndex37 = StatementColumns.getColumnIndex(
                                prepare,
                                "appWorkflowNodeId"
                        );
                        final int columnIndex38 = StatementColumns.getColumnIndex(
                                prepare,
                                "appWorkflowRunId"
                        );
                        final int columnIndex39 = StatementColumns.getColumnIndex(
                                prepare,
                                "appWorkflowAppName"
                        );
                        final int columnIndex40 = StatementColumns.getColumnIndex(
                                prepare,
                                "appWorkflowAppSqid"
                        );
                        final int columnIndex41 = StatementColumns.getColumnIndex(
                                prepare,
                                "appWorkflowStep"
                        );
                        final int columnIndex42 = StatementColumns.getColumnIndex(
                                prepare,
                                "skinVersion"
                        );
                        final int columnIndex43 = StatementColumns.getColumnIndex(
                                prepare,
                                "skinSharpen"
                        );
                        final int columnIndex44 = StatementColumns.getColumnIndex(
                                prepare,
                                "skinSmartGrain"
                        );
                        final int columnIndex45 = StatementColumns.getColumnIndex(
                                prepare,
                                "skinSkinDetail"
                        );
                        final int columnIndex46 = StatementColumns.getColumnIndex(
                                prepare,
                                "skinOptimizedFor"
                        );
                        final int columnIndex47 = StatementColumns.getColumnIndex(
                                prepare,
                                "skinOutputWidth"
                        );
                        final int columnIndex48 = StatementColumns.getColumnIndex(
                                prepare,
                                "skinOutputHeight"
                        );
                        final int columnIndex49 = StatementColumns.getColumnIndex(
                                prepare,
                                "previousId"
                        );
                        final int columnIndex50 = StatementColumns.getColumnIndex(
                                prepare,
                                "upscaleMetadata"
                        );
                        final int columnIndex51 = StatementColumns.getColumnIndex(
                                prepare,
                                "relightLights"
                        );
                        // Rows are collected in query order, so index 0 holds the newest creation.
                        list = new ArrayList<CreationEntity>();
                        // step moves to the next row and returns false after the last one. An
                        // empty table therefore returns an empty list.
                        while (prepare.step()) {
                            // Columns read without an isNull check, such as prompt, preview and
                            // url, are treated as non-null. Nullable columns are tested with
                            // isNull first and become Java null.
                            final long long1 = prepare.getLong(columnIndex);
                            final String text = prepare.isNull(columnIndex2) ? null : prepare.getText(columnIndex2);
                            final String text2 = prepare.getText(columnIndex3);
                            final String text3 = prepare.getText(columnIndex4);
                            final String text4 = prepare.getText(columnIndex5);
                            final String text5 = prepare.isNull(columnIndex6) ? null : prepare.getText(columnIndex6);
                            final String text6 = prepare.isNull(columnIndex7) ? null : prepare.getText(columnIndex7);
                            final String text7 = prepare.isNull(columnIndex8) ? null : prepare.getText(columnIndex8);
                            final String text8 = prepare.isNull(columnIndex9) ? null : prepare.getText(columnIndex9);
                            final String text9 = prepare.getText(columnIndex10);
                            // width and height are stored as INTEGER, read as long and narrowed to
                            // int with a cast.
                            final int n = (int) prepare.getLong(columnIndex11);
                            final int n2 = (int) prepare.getLong(columnIndex12);
                            final String text10 = prepare.getText(columnIndex13);
                            final String text11 = prepare.getText(columnIndex14);
                            final String text12 = prepare.getText(columnIndex15);
                            final String text13 = prepare.getText(columnIndex16);
                            final String text14 = prepare.isNull(columnIndex17) ? null : prepare.getText(columnIndex17);
                            // modifiers is stored as JSON text and parsed by KxJsonParser, unlike
                            // the other JSON columns, which go through the Gson converters held by
                            // the DAO.
                            final List<String> parseStringList = KxJsonParser.parseList(
                                    prepare.getText(columnIndex18)
                            );
                            final String text15 = prepare.getText(columnIndex19);
                            // SQLite has no boolean type, so nsfw is stored as an integer: 0 reads
                            // as false and any other value, such as 1 or -1, as true.
                            final boolean nsfw = ((int) prepare.getLong(columnIndex20)) != 0;
                            final int n3 = (int) prepare.getLong(columnIndex21);
                            final String text16 = prepare.getText(columnIndex22);
                            final String text17 = prepare.getText(columnIndex23);
                            final int n4 = (int) prepare.getLong(columnIndex24);
                            final int n5 = (int) prepare.getLong(columnIndex25);
                            final String text18 = prepare.getText(columnIndex26);
                            final String text19 = prepare.getText(columnIndex27);
                            final String text20 = prepare.getText(columnIndex28);
                            // duration is read as a double and narrowed to float, so very precise
                            // values lose digits.
                            final float n6 = (float) prepare.getDouble(columnIndex29);
                            String text21;
                            if (prepare.isNull(columnIndex30)) {
                                text21 = null;
                            } else {
                                text21 = prepare.getText(columnIndex30);
                            }
                            final JsonConverter itemsConverter = creationdao.itemsConverter;
                            List jsonArray;
                            // A NULL media column and blank media text both give a null list. Only
                            // non-blank text is handed to Gson, which avoids parsing an empty
                            // string.
                            if (text21 == null) {
                                jsonArray = null;
                            } else {
                                if (StringUtils.isBlank(text21)) {
                                    jsonArray = null;
                                } else {
                                    jsonArray = (List) itemsConverter.gson.fromJson(
                                            text21,
                                            new MediaListTypeToken().type
                                    );
                                }
                            }
                            String text22;
                            if (prepare.isNull(columnIndex31)) {
                                text22 = null;
                            } else {
                                text22 = prepare.getText(columnIndex31);
                            }
                            String text23;
                            if (prepare.isNull(columnIndex32)) {
                                text23 = null;
                            } else {
                                text23 = prepare.getText(columnIndex32);
                            }
                            Integer value;
                            if (prepare.isNull(columnIndex33)) {
                                value = null;
                            } else {
                                value = (int) prepare.getLong(columnIndex33);
                            }
                            Boolean value2;
                            // isFavorite stays three-valued: NULL stays null, 0 becomes false, and
                            // anything else becomes true.
                            if (null == value) {
                                value2 = null;
                            } else {
                                value2 = value != 0;
                            }
                            final String text24 = prepare.isNull(columnIndex34) ? null : prepare.getText(columnIndex34);
                            // tags is decoded with the DAO's string-list converter. As with media,
                            // NULL and blank text both produce null before the check below.
                            final GsonHolder gsonHolder = creationdao.stringListConverter;
                            List<String> list2;
                            if (text24 == null) {
                                list2 = null;
                            } else {
                                if (StringUtils.isBlank(text24)) {
                                    list2 = null;
                                } else {
                                    list2 = (List<String>) gsonHolder.gson.fromJson(
                                            text24,
                                            new StringListTypeToken().type
                                    );
                                }
                            }
                            // tags is the one JSON column that must be present. NULL or blank text
                            // throws IllegalStateException naming the expected type, which stops
                            // the whole query after the statement is closed.
                            if (list2 == null) {
                                throw new IllegalStateException(
                                        "Expected NON-NULL '".concat("kotlin.collections.List<kotlin.String>").concat(
                                                "', but it was NULL."
                                        )
                                );
                            }
                            String text25;
                            if (prepare.isNull(columnIndex35)) {
                                text25 = null;
                            } else {
                                text25 = prepare.getText(columnIndex35);
                            }
                            String text26;
                            if (prepare.isNull(columnIndex36)) {
                                text26 = null;
                            } else {
                                text26 = prepare.getText(columnIndex36);
                            }
                            String text27;
                            if (prepare.isNull(columnIndex37)) {
                                text27 = null;
                            } else {
                                text27 = prepare.getText(columnIndex37);
                            }
                            // appWorkflowRunId keeps its full 64-bit value as a Long, unlike the
                            // columns that are narrowed to int.
                            Long value3;
                            if (prepare.isNull(columnIndex38)) {
                                value3 = null;
                            } else {
                                value3 = prepare.getLong(columnIndex38);
                            }
                            String text28;
                            if (prepare.isNull(columnIndex39)) {
                                text28 = null;
                            } else {
                                text28 = prepare.getText(columnIndex39);
                            }
                            String text29;
                            if (prepare.isNull(columnIndex40)) {
                                text29 = null;
                            } else {
                                text29 = prepare.getText(columnIndex40);
                            }
                            String text30;
                            if (prepare.isNull(columnIndex41)) {
                                text30 = null;
                            } else {
                                text30 = prepare.getText(columnIndex41);
                            }
                            String text31;
                            if (prepare.isNull(columnIndex42)) {
                                text31 = null;
                            } else {
                                text31 = prepare.getText(columnIndex42);
                            }
                            // The skin settings are nullable doubles, so a NULL column stays
                            // distinct from 0.0.
                            Double value4;
                            if (prepare.isNull(columnIndex43)) {
                                value4 = null;
                            } else {
                                value4 = prepare.getDouble(columnIndex43);
                            }
                            Double value5;
                            if (prepare.isNull(columnIndex44)) {
                                value5 = null;
                            } else {
                                value5 = prepare.getDouble(columnIndex44);
                            }
                            Double value6;
                            if (prepare.isNull(columnIndex45)) {
                                value6 = null;
                            } else {
                                value6 = prepare.getDouble(columnIndex45);
                            }
                            String text32;
                            if (prepare.isNull(columnIndex46)) {
                                text32 = null;
                            } else {
                                text32 = prepare.getText(columnIndex46);
                            }
                            // Output width and height are nullable Integers narrowed from long, so
                            // NULL stays null instead of becoming 0.
                            Integer value7;
                            if (prepare.isNull(columnIndex47)) {
                                value7 = null;
                            } else {
                                value7 = (int) prepare.getLong(columnIndex47);
                            }
                            Integer value8;
                            if (prepare.isNull(columnIndex48)) {
                                value8 = null;
                            } else {
                                value8 = (int) prepare.getLong(columnIndex48);
                            }
                            // previousId is kept as a nullable Long, like the row's own id.
                            Long value9;
                            if (prepare.isNull(columnIndex49)) {
                                value9 = null;
                            } else {
                                value9 = prepare.getLong(columnIndex49);
                            }
                            String text33;
                            if (prepare.isNull(columnIndex50)) {
                                text33 = null;
                            } else {
                                text33 = prepare.getText(columnIndex50);
                            }
                            final GsonHolder upscaleConverter = creationdao.upscaleConverter;
                            UpscaleMetadata upscaleMetadata;
                            // upscaleMetadata becomes a single UpscaleMetadata object through a
                            // class token. NULL or blank text gives null.
                            if (text33 == null) {
                                upscaleMetadata = null;
                            } else {
                                if (StringUtils.isBlank(text33)) {
                                    upscaleMetadata = null;
                                } else {
                                    upscaleMetadata = upscaleConverter.gson.fromJson(
                                            text33,
                                            new ClassTypeToken<>(UpscaleMetadata.class)
                                    );
                                }
                            }
                            String text34;
                            if (prepare.isNull(columnIndex51)) {
                                text34 = null;
                            } else {
                                text34 = prepare.getText(columnIndex51);
                            }
                            final GsonHolder relightConverter = creationdao.relightConverter;
                            List relightLights;
                            // relightLights is decoded into a list with the relight converter,
                            // with the same NULL and blank handling as media.
                            if (text34 == null) {
                                relightLights = null;
                            } else {
                                if (StringUtils.isBlank(text34)) {
                                    relightLights = null;
                                } else {
                                    relightLights = (List) relightConverter.gson.fromJson(
                                            text34,
                                            new RelightLightsTypeToken().type
                                    );
                                }
                            }
                            // Arguments follow the column order of the lookups above. Adding a
                            // column means adding a lookup, a read and a constructor argument in
                            // matching positions.
                            list.add(
                                    new CreationEntity(
                                            long1,
                                            text,
                                            text2,
                                            text3,
                                            text4,
                                            text5,
                                            text6,
                                            text7,
                                            text8,
                                            text9,
                                            n,
                                            n2,
                                            text10,
                                            text11,
                                            text12,
                                            text13,
                                            text14,
                                            parseStringList,
                                            text15,
                                            nsfw,
                                            n3,
                                            text16,
                                            text17,
                                            n4,
                                            n5,
                                            text18,
                                            text19,
                                            text20,
                                            n6,
                                            jsonArray,
                                            text22,
                                            text23,
                                            value2,
                                            list2,
                                            text25,
                                            text26,
                                            text27,
                                            value3,
                                            text28,
                                            text29,
                                            text30,
                                            text31,
                                            value4,
                                            value5,
                                            value6,
                                            text32,
                                            value7,
                                            value8,
                                            value9,
                                            upscaleMetadata,
                                            relightLights
                                    )
                            );
                        }
                    } finally {
                        prepare.close();
                    }

                    // The list is returned only after the finally block has closed the statement,
                    // in query order with the newest creation first.
                    return list;

                // </editor-fold>

                // <editor-fold defaultstate="collapsed" desc="Case 9 ">
                case 9:
                    final ClickHandler5 clickhandler5 = (ClickHandler5) this.target;
                    final CreationView creationView = (CreationView) p;

                    // The handler is optional; without one the click is ignored. Only the creation
                    // id is passed on, not the whole view object.
                    final CreationDetailHandler creationDetailHandler = clickhandler5.handler;
                    if (null != creationDetailHandler) {

                        creationDetailHandler.invoke(
                                creationView.creationId
                        );
                    }

                    return Unit.INSTANCE;

                // </editor-fold>

                // <editor-fold defaultstate="collapsed" desc="Case 10 ">
                case 10:
                    final CreatorDetailFragment creatordetailfragment = (CreatorDetailFragment) this.target;
                    final CreatorDetail creatorDetail = (CreatorDetail) p;

                    // A null detail leaves the screen as it is, including any tabs that were
                    // already built.
                    if (null != creatorDetail) {

                        final FollowBinding binding = creatordetailfragment.binding;

                        final MaterialTextView locationView = binding.locationView;
                        final ShapeableImageView coverView = binding.coverView;

                        final String avatar = creatorDetail.avatar;
                        final String location = creatorDetail.location;

                        final String coverUrl = creatorDetail.coverUrl;

                        // Empty avatar text skips loading and leaves whatever image the avatar
                        // view already holds. Non-empty text is passed through normalizeImageUrl
                        // before loading.
                        if (avatar.length() > 0) {

                            final ImageRequestBuilder imageRequestBuilder = new ImageRequestBuilder(
                                    binding.avatarView
                            );

                            imageRequestBuilder.loadImage(
                                    TextUtilsKt.normalizeImageUrl(
                                            avatar
                                    )
                            );
                        }

                        // The cover is hidden when its URL is null or blank. Otherwise it is shown
                        // and loaded exactly as given, without the normalization applied to the
                        // avatar.
                        if (null == coverUrl || StringUtils.isBlank(coverUrl)) {

                            coverView.setVisibility(View.GONE);
                        } else {

                            coverView.setVisibility(View.VISIBLE);

                            final ImageRequestBuilder imageRequestBuilder2 = new ImageRequestBuilder(
                                    coverView
                            );

                            imageRequestBuilder2.loadImage(coverUrl);

                        }

                        binding.userNameView.setText(
                                creatorDetail.userName
                        );

                        // Location is hidden when null or blank, and otherwise set and shown, so
                        // an earlier location never lingers on a later creator.
                        if (null == location || StringUtils.isBlank(location)) {

                            locationView.setVisibility(View.GONE);
                        } else {

                            locationView.setText(location);

                            locationView.setVisibility(View.VISIBLE);
                        }

                        // Both counts pass through formatCount before display, rather than being
                        // shown as raw integers.
                        binding.followingsCountView.setText(
                                CreatorDetailFragment.formatCount(
                                        creatorDetail.followingsCount
                                )
                        );

                        binding.followersCountView.setText(
                                CreatorDetailFragment.formatCount(
                                        creatorDetail.followersCount
                                )
                        );

                        int creatorId = creatorDetail.creatorId;

                        // Tabs are built only on the first non-null detail, while tabsAdapter is
                        // still null. Later emissions update only the header, so a later change of
                        // creatorId does not rebuild the pages.
                        if (null == creatordetailfragment.tabsAdapter) {

                            creatordetailfragment.tabsAdapter = new CreatorDetailFragment.CreatorTabsAdapter(
                                    creatordetailfragment,
                                    creatorId
                            );

                            final FollowBinding binding2 = creatordetailfragment.binding;

                            binding2.viewPager.setAdapter(
                                    creatordetailfragment.tabsAdapter
                            );

                            final FollowBinding binding3 = creatordetailfragment.binding;

                            // Keeps one page on each side of the current page alive.
                            binding3.viewPager.setOffscreenPageLimit(1);

                            // Three tabs in fixed order: images, videos and styles, each with a
                            // title string and an icon. This list is handed to the mediator
                            // callback, which labels tabs by position.
                            final List<CreatorDetailFragment.TabData> listOfAll = UiHelpers.listOfAll(
                                    new CreatorDetailFragment.TabData(
                                            CreatorDetailFragmentViewModel.Tab.IMAGES,
                                            com.daltarel.freepik.R.string.images,
                                            com.daltarel.freepik.R.drawable.ic_images
                                    ),
                                    new CreatorDetailFragment.TabData(
                                            CreatorDetailFragmentViewModel.Tab.VIDEOS,
                                            com.daltarel.freepik.R.string.videos,
                                            com.daltarel.freepik.R.drawable.ic_video_file
                                    ),
                                    new CreatorDetailFragment.TabData(
                                            CreatorDetailFragmentViewModel.Tab.STYLES,
                                            com.daltarel.freepik.R.string.styles,
                                            com.daltarel.freepik.R.drawable.ic_style
                                    )
                            );

                            final FollowBinding binding4 = creatordetailfragment.binding;

                            // The mediator is stored on the fragment and attached at once, which
                            // creates one tab per adapter page through the callback given the tab
                            // list and case 6.
                            final FollowBinding binding5 = creatordetailfragment.binding;

                            (creatordetailfragment.tabMediator = new TabLayoutMediator(
                                    binding4.tabLayout,
                                    binding5.viewPager,
                                    new DispatchingCallback(
                                            creatordetailfragment,
                                            listOfAll,
                                            (byte) 6
                                    )
                            )).attach();

                            final FollowBinding binding6 = creatordetailfragment.binding;

                            // Tab heights are reset only after attach, when the tabs exist.
                            TabLayoutHelper.resetTabLayoutHeights(
                                    binding6.tabLayout
                            );
                            // A TabListener built from the required context is stored as the
                            // page-change callback and then schedules selection of the first tab,
                            // index 0.
                            creatordetailfragment.pageChangeCallback = new TabListener(
                                    (Context) Objects.requireNonNull(
                                            creatordetailfragment.requireContext()
                                    )
                            );

                            creatordetailfragment.pageChangeCallback.scheduleTabSelection(
                                    creatordetailfragment.binding.tabLayout,
                                    0
                            );

                            // Added only in this one-time setup block, so repeated detail updates
                            // do not stack up duplicate tab listeners.
                            creatordetailfragment.binding.tabLayout.addOnTabSelectedListener(
                                    new TabSelectedListener(
                                            creatordetailfragment
                                    )
                            );
                        }
                    }

                    return Unit.INSTANCE;

                // </editor-fold>

                // <editor-fold defaultstate="collapsed" desc="Case 11 ">
                case 11:
                    final CredentialProviderCreatePasswordController credentialprovidercreatepasswordcontroller = (CredentialProviderCreatePasswordController) this.target;
                    final CreateCredentialException createCredentialException2 = (CreateCredentialException) p;

                    // Passes the controller and the create-credential exception to a static helper
                    // on CredentialProviderCreatePasswordController and returns its result.
                    return CredentialProviderCreatePasswordController.$r8$lambda$ZDcjyBeBdr5__IwZB_yDEoQsuUU(
                            credentialprovidercreatepasswordcontroller,
                            createCredentialException2
                    );

                // </editor-fold>

                // <editor-fold defaultstate="collapsed" desc="Case 12 ">
                case 12:
                    final CredentialProviderCreatePublicKeyCredentialController credentialprovidercreatepublickeycredentialcontroller = (CredentialProviderCreatePublicKeyCredentialController) this.target;
                    final CreateCredentialException createCredentialException3 = (CreateCredentialException) p;

                    // Same hand-off for the public-key credential controller, with that
                    // controller's own static helper.
                    return CredentialProviderCreatePublicKeyCredentialController.$r8$lambda$hFe_9y1VyKDgbIJEMfGGnLnEIuE(
                            credentialprovidercreatepublickeycredentialcontroller,
                            createCredentialException3
                    );

                // </editor-fold>

                // <editor-fold defaultstate="collapsed" desc="Case 13 ">
                case 13:
                    final DataStoreHolder datastoreholder = (DataStoreHolder) this.target;
                    final SynchronizedLazy synchronizedLazy = datastoreholder.lazyStore;
                    final Throwable throwable = (Throwable) p;

                    // A non-null throwable is published to resultFlow as a Failure. null means
                    // normal completion, and nothing is published.
                    if (null != throwable) {
                        final SafeFlow safeFlow = datastoreholder.resultFlow;

                        safeFlow.setValue(
                                new Failure<>(throwable)
                        );
                    }

                    // The data source is closed only if the lazy has already been initialized.
                    // Calling getValue on an uninitialized lazy would create the source just to
                    // close it.
                    if (false != synchronizedLazy.isInitialized()) {

                        ((ItemDataSource) synchronizedLazy.getValue()).close();
                    }

                    return Unit.INSTANCE;

                // </editor-fold>

                // <editor-fold defaultstate="collapsed" desc="Case 14 ">
                case 14:
                    final DownloadingPreviewFragment downloadingpreviewfragment = (DownloadingPreviewFragment) this.target;
                    // Sets the linear indicator to the integer as given, so the caller must send
                    // values in the indicator's range.
                    final int intValue = (Integer) p;

                    ((LinearProgressIndicator) downloadingpreviewfragment.binding.firstView).setProgress(intValue);

                    return Unit.INSTANCE;

                // </editor-fold>

                // <editor-fold defaultstate="collapsed" desc="Case 15 ">
                case 15:
                    final AnalyticsTracking analyticstracking = (AnalyticsTracking) this.target;
                    final TraversalNode traversalnode = (TraversalNode) p;

                    TraversalAction traversalAction;
                    // The condition reads as true == isAttached(). An attached node detaches its
                    // delegate from the tracker, clears its delegate and owner, and lets traversal
                    // continue into its children. A node that is not attached skips its whole
                    // subtree.
                    if (!false == traversalnode.getNode().isAttached()) {

                        final DelegateNode delegate = traversalnode.delegate;
                        if (null != delegate) {

                            delegate.detachFrom(
                                    analyticstracking
                            );
                        }
                        // Cleared even when there was no delegate, so the node ends with neither
                        // delegate nor owner.
                        traversalnode.delegate = (DelegateNode) null;
                        traversalnode.owner = null;
                        traversalAction = TraversalAction.ContinueTraversal;
                    } else {
                        traversalAction = TraversalAction.SkipSubtreeAndContinueTraversal;
                    }
                    return traversalAction;

                // </editor-fold>

                // <editor-fold defaultstate="collapsed" desc="Case 16 ">
                case 16:
                    final EditChatConfiguratorFragment editchatconfiguratorfragment = (EditChatConfiguratorFragment) this.target;
                    // The Boolean argument is stored in isLoading before any check, and the checks
                    // below read the field. The select button is enabled only when isLoading is
                    // true and isFailed is false.
                    editchatconfiguratorfragment.isLoading = (Boolean) p;

                    ((MaterialButton) editchatconfiguratorfragment.binding.selectText).setEnabled(false != editchatconfiguratorfragment.isLoading && false == editchatconfiguratorfragment.isFailed);

                    // With directPick set, a true value opens the image editor right away.
                    // Otherwise only the button state changes.
                    if (editchatconfiguratorfragment.directPick) {

                        if (false != editchatconfiguratorfragment.isLoading) {

                            editchatconfiguratorfragment.openImageEditor();
                        }
                    }

                    return Unit.INSTANCE;

                // </editor-fold>

                // <editor-fold defaultstate="collapsed" desc="Case 17 ">
                case 17:
                    final BaseBottomSheetDialogFragment baseBottomSheetDialogFragment = (EditTagSheetFragment) this.target;
                    final UserTag userTag = (UserTag) p;

                    // A null tag sends no result and leaves the sheet open.
                    if (null == userTag) {

                        final Unit instance = Unit.INSTANCE;

                        return instance;
                    } else {

                        // The updated tag is put in a bundle under the updated-tag key and sent as
                        // a fragment result under the edit-tag result key. Only after that does
                        // the sheet start its dismiss handling, so the result is sent before the
                        // sheet goes away.
                        FreepikUtils.setFragmentResult(
                                BundleBuilder.bundleOf(
                                        new Pair2<>(
                                                "freepik:updated_tag",
                                                userTag
                                        )
                                ),
                                baseBottomSheetDialogFragment,
                                "freepik:edit_tag_result"
                        );

                        baseBottomSheetDialogFragment.attachSlideDismiss();

                        return Unit.INSTANCE;
                    }

                // </editor-fold>

                // <editor-fold defaultstate="collapsed" desc="Case 18 ">
                case 18:
                    final FloatSetting floatsetting = (FloatSetting) this.target;
                    final ChangeEvent changeEvent = (ChangeEvent) p;

                    // Returns a Boolean that is true only when the setting's float is strictly
                    // above 1.0: 1.0 gives false and 1.5 gives true. The change event is not read.
                    return false != floatsetting.getFloatValue() > 1.0f;

                // </editor-fold>

                // <editor-fold defaultstate="collapsed" desc="Case 19 ">
                case 19:
                    final AppConfig appconfig = (AppConfig) this.target;
                    final InputStream inputStream = (InputStream) p;

                    // Decodes one PostHogEvent from the stream as UTF-8 JSON through an
                    // 8192-character buffer. Unlike readLogRecord, no field checks are done, and
                    // the stream is not closed here.
                    return (PostHogEvent) appconfig.getGsonFactory().gson.fromJson(
                            new BufferedReader(
                                    new InputStreamReader(
                                            inputStream,
                                            CharsetConstants.UTF_8
                                    ),
                                    8192
                            ),
                            new PostHogEventTypeToken().type
                    );

                // </editor-fold>

                // <editor-fold defaultstate="collapsed" desc="Case 20 ">
                case 20:
                    final AnalyticsTracker4 analyticstracker4 = (AnalyticsTracker4) this.target;
                    final List list3 = (List) p;

                    // Hands the whole list to track in a single call, not one element at a time.
                    analyticstracker4.track(
                            list3
                    );

                    return Unit.INSTANCE;

                // </editor-fold>

                // <editor-fold defaultstate="collapsed" desc="Case 21 ">
                case 21:
                    // All parsing happens in readLogRecord. Its result, a record or null, is
                    // returned unchanged.
                    final Object invoke = readLogRecord(
                            p
                    );
                    return invoke;

                // </editor-fold>

                // <editor-fold defaultstate="collapsed" desc="Case 22 ">
                case 22:
                    final ExpandFragment expandfragment = (ExpandFragment) this.target;
                    final ParsedQuery parsedQuery = (ParsedQuery) p;

                    // Visibility is first set from whether a query exists, then the branches below
                    // set it again, so those later calls decide the final state.
                    androidx.core.view.ViewKt.setVisible(
                            (ConstraintLayout) ((ItemBinding) expandfragment.binding.secondView).state,
                            false != (null != parsedQuery)
                    );
                    final ItemBinding itemBinding = (ItemBinding) expandfragment.binding.secondView;

                    final ConstraintLayout state = (ConstraintLayout) itemBinding.state;
                    if (null == parsedQuery) {

                        state.setVisibility(
                                View.GONE
                        );
                    } else {
                        final CircularProgressIndicator holder = (CircularProgressIndicator) itemBinding.holder;

                        final int n8 = parsedQuery.total;
                        final int done = parsedQuery.done;

                        // A query with total and done both zero is hidden. Otherwise the ring gets
                        // max = total and progress = done, and the text shows done: total 4 with
                        // done 1 fills a quarter of the ring and reads 1.
                        if (n8 != 0 || done != 0) {

                            holder.setMax(n8);
                            holder.setProgress(done);

                            ((TextView) itemBinding.value).setText(
                                    String.valueOf(
                                            done
                                    )
                            );

                            state.setVisibility(View.VISIBLE);

                            // A new click listener bound to this query is set on every update,
                            // replacing the previous one, so clicks always act on the latest
                            // query.
                            state.setOnClickListener(
                                    new DownloadsInfoClickListener(
                                            parsedQuery,
                                            (byte) 0
                                    )
                            );
                        } else {

                            state.setVisibility(View.GONE);
                        }
                    }
                    return Unit.INSTANCE;

                // </editor-fold>

                // <editor-fold defaultstate="collapsed" desc="Case 23 ">
                case 23:
                    final FolderLockPresenter folderlockpresenter = (FolderLockPresenter) this.target;
                    final CreationItem creationItem = (CreationItem) p;

                    // locked makes this a one-shot action. The first call sets it before any
                    // asynchronous work starts, so calls made while it is set do nothing.
                    if (false == folderlockpresenter.locked) {

                        folderlockpresenter.locked = true;
                        final FolderSelectorPopup folderselectorpopup = folderlockpresenter.popup;

                        if (null != folderselectorpopup) {

                            // The popup is optional. When it exists, its reveal animation is
                            // started before the coroutine is launched.
                            folderselectorpopup.animateReveal();
                        }

                        // Folder creation runs in a coroutine launched on the scope obtained for
                        // the presenter's fragment, with the clicked creation item passed in. The
                        // nulls and 3 are passed to launch as given.
                        CoroutineBuilders.launch(
                                ArgumentChecks3.getLifecycleScope(
                                        folderlockpresenter.fragment
                                ),
                                null,
                                null,
                                new CreateFolderClickCoroutine(
                                        folderlockpresenter,
                                        creationItem,
                                        null
                                ),
                                3
                        );
                    }

                    return Unit.INSTANCE;

                // </editor-fold>

                // <editor-fold defaultstate="collapsed" desc="Case 24 ">
                case 24:
                    final FolderSelectorPopup folderselectorpopup2 = (FolderSelectorPopup) this.target;
                    final FolderTreeItem folderTreeItem = (FolderTreeItem) p;

                    final FolderTreeNode folderTreeNode = folderselectorpopup2.folders;

                    // Without a loaded folder tree nothing is toggled, but the list is still
                    // refreshed below.
                    if (null != folderTreeNode) {

                        final String folderId = folderTreeItem.folder.id;

                        final FolderTreeNode node = folderTreeNode.findNode(
                                folderId
                        );
                        if (null != node) {

                            // Clicking an expanded folder collapses only that node. Clicking a
                            // collapsed one calls updateExpansion with its id once the node is
                            // found again.
                            if (false != node.isExpanded) {

                                node.isExpanded = false;
                            } else {
                                final FolderTreeNode node2 = folderTreeNode.findNode(
                                        folderId
                                );

                                if (null != node2) {

                                    folderTreeNode.updateExpansion(
                                            folderId
                                    );
                                }
                            }
                        }
                    }

                    // The list is rebuilt after every click, whether or not any node changed.
                    folderselectorpopup2.refreshList();

                    return Unit.INSTANCE;

                // </editor-fold>

                // <editor-fold defaultstate="collapsed" desc="Case 25 ">
                case 25:
                    final FormFieldsFragment formfieldsfragment = (FormFieldsFragment) this.target;
                    final AppDetailViewModel.UiState uiState = (AppDetailViewModel.UiState) p;

                    // The form state is read from the view model's current value, not from the
                    // UiState argument, which this case ignores.
                    final WorkflowAppFormState value10 = ((AppDetailViewModel.UiState) formfieldsfragment.getViewmodel().uiState.flow.getValue()).formState;

                    if (null == value10) {

                        // With no form state yet, the result is the shared empty list.
                        return EmptyListHolder.INSTANCE;
                    }

                    final ArrayList<String> stringArrayList2 = formfieldsfragment.requireArguments().getStringArrayList(
                            "arg_input_ids"
                    );
                    final Collection inputIds;

                    if (null == stringArrayList2) {

                        inputIds = EmptyListHolder.INSTANCE;
                    } else {
                        inputIds = stringArrayList2;
                    }

                    final Iterable<String> iterable = inputIds;

                    // Produces one (id, value) pair per input id, in argument order. The list is
                    // sized to the id count, or 10 when that count is unknown. An id with no saved
                    // value is paired with whatever getValue returns for it.
                    final ArrayList list4 = new ArrayList<>(
                            CollectionSizes.collectionSizeOrDefault(
                                    iterable,
                                    10
                            )
                    );
                    final Iterator<String> iterator = iterable.iterator();

                    while (true) {

                        while (false != iterator.hasNext()) {

                            final String str = iterator.next();

                            final String str2 = str;
                            final SearchFilterValue searchFilterValue = value10.getValue(
                                    str
                            );

                            final Pair2 to2 = new Pair2(
                                    str2,
                                    searchFilterValue
                            );

                            list4.add(
                                    to2
                            );
                        }

                        final List list5 = (List) list4;
                        return list5;
                    }

                // </editor-fold>

                // <editor-fold defaultstate="collapsed" desc="Case 26 ">
                case 26:
                    final FormMultiTextPickerFragment formmultitextpickerfragment = (FormMultiTextPickerFragment) this.target;
                    final AppDetailViewModel.UiState uiState2 = (AppDetailViewModel.UiState) p;

                    // Here the form state comes from the UiState argument itself, not from the
                    // view model.
                    final WorkflowAppFormState formState = uiState2.formState;

                    SearchFilterValue value12;
                    if (null == formState) {

                        value12 = null;
                    } else {

                        final Map<String, SearchFilterValue> values = formState.values;

                        final String inputId = formmultitextpickerfragment.getInputId();
                        Map<String, SearchFilterValue> map = (Map<String, SearchFilterValue>) values;

                        final Object value13 = map.get(
                                inputId
                        );

                        value12 = (SearchFilterValue) value13;
                    }
                    Iterable<ContentItem> value14;

                    // Only an ItemsValue carries items. Any other saved type, or none at all,
                    // gives an empty result.
                    if (value12 instanceof SearchFilterValue.ItemsValue) {

                        final SearchFilterValue searchFilterValue2 = value12;

                        value14 = (Iterable<ContentItem>) ((SearchFilterValue.ItemsValue) searchFilterValue2).items;
                    } else {

                        value14 = null;
                    }

                    Iterable iterable2 = value14;
                    if (null == iterable2) {

                        iterable2 = EmptyListHolder.INSTANCE;
                    }

                    final ArrayList list6 = new ArrayList<>();
                    final Iterator iterator2 = iterable2.iterator();

                    while (true) {

                        Object element;
                        while (false != iterator2.hasNext()) {

                            element = iterator2.next();

                            // Keeps only text items and then maps each one to its string, so [Text
                            // a, non-text item, Text b] becomes [a, b].
                            if (false != element instanceof ContentItem.Text) {

                                list6.add(element);
                            }
                        }
                        final List list7 = list6;
                        final ArrayList list8 = (ArrayList) new ArrayList(
                                CollectionSizes.collectionSizeOrDefault(list7, 10)
                        );
                        final Iterator<ContentItem.Text> iterator3 = list7.iterator();

                        while (false != iterator3.hasNext()) {
                            final String value15 = iterator3.next().value;

                            final String str4 = value15;

                            list8.add(str4);
                        }
                        final List list9 = list8;

                        return (ArrayList<String>) list9;
                    }

                // </editor-fold>

                // <editor-fold defaultstate="collapsed" desc="Case 27 ">
                case 27:
                    // The work happens in bindSelectionFields, which returns Unit after submitting
                    // the rows.
                    return bindSelectionFields(
                            p
                    );

                // </editor-fold>

                // <editor-fold defaultstate="collapsed" desc="Case 28 ">
                case 28:
                    final VoicePickerPageFragment voicepickerpagefragment = (VoicePickerPageFragment) this.target;
                    // The pair holds the voice id first and a logo URL second. A blank logo URL is
                    // treated as absent.
                    final Pair2 pair2 = (Pair2) p;
                    final String voiceId = (String) pair2.getFirst();
                    final String str20 = (String) pair2.getSecond();

                    String str19;
                    if (null == str20 || StringUtils.isBlank(str20)) {
                        str19 = null;
                    } else {
                        str19 = str20;
                    }

                    // With no voice chosen, the icon and the select-voice title are shown and the
                    // logo and chevron are hidden. With a voice chosen, its id becomes the title,
                    // the chevron is shown, and the logo is shown and loaded only when a URL
                    // exists.
                    if (null == voiceId || StringUtils.isBlank(voiceId)) {

                        ((ImageView) voicepickerpagefragment.binding.iconView).setVisibility(View.VISIBLE);
                        ((TextView) voicepickerpagefragment.binding.titleView).setText(
                                com.daltarel.freepik.R.string.app_detail_select_voice
                        );
                        ((ImageView) voicepickerpagefragment.binding.logoView).setVisibility(View.GONE);
                        ((ImageView) voicepickerpagefragment.binding.chevronView).setVisibility(View.GONE);
                    } else {

                        ((ImageView) voicepickerpagefragment.binding.iconView).setVisibility(View.GONE);

                        ((TextView) voicepickerpagefragment.binding.titleView).setText(voiceId);

                        if (null != str19 && !StringUtils.isBlank(str19)) {

                            ((ImageView) voicepickerpagefragment.binding.logoView).setVisibility(View.VISIBLE);
                            final ImageRequestBuilder imageRequestBuilder3 = ViewCompositionUtils.createImageViewTarget(
                                    (ImageView) voicepickerpagefragment.binding.logoView
                            );
                            imageRequestBuilder3.loadImage(
                                    str19
                            );
                        } else {

                            ((ImageView) voicepickerpagefragment.binding.logoView).setVisibility(View.GONE);
                        }

                        ((ImageView) voicepickerpagefragment.binding.chevronView).setVisibility(View.VISIBLE);
                    }

                    return Unit.INSTANCE;

                // </editor-fold>

                // <editor-fold defaultstate="collapsed" desc="Case 29 ">
                default:
                    // Reached by every caseIndex outside 0 to 28, not only 29. The Boolean
                    // connectivity flag, possibly null, is passed to onNetworkConnectivityChanged
                    // and its result returned.
                    final BaseActivity baseactivity = (BaseActivity) this.target;
                    final Boolean checktype2 = (Boolean) p;

                    final Boolean value27 = checktype2;

                    return BaseActivity.onNetworkConnectivityChanged(
                            baseactivity,
                            value27
                    );

                    // </editor-fold>
            }
        } catch (final Throwable throwable2) {

            // rethrowUnchecked throws before it could return, so this throw only makes the catch
            // block end in a throw for the type checker. Callers see the original throwable,
            // checked ones included, with its stack trace unchanged.
            throw rethrowUnchecked(throwable2);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable thrown) throws T {
        // The cast to T is erased at runtime, so it never throws ClassCastException, and the
        // original throwable is thrown whatever its type.
        throw (T) thrown;
    }
}

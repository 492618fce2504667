/*
 * Single function object that runs one of 28 field readers or one of two deletes on the video
 * generation metadata table. Opcodes 0 to 11 and 14 read a field from item, list, category,
 * selection, creation, option and media records. Opcode 15 reads credits from the video generator
 * UI state, and 16 onward read generation parameters. Opcodes 12 and 13 take a connection, prepare
 * a statement, execute it and close it in a finally block, returning Unit.
 */
package unnamed;

import com.daltarel.freepik.features.videoGenerator.presentation.ui.VideoGeneratorActivity;
import com.daltarel.freepik.features.videoGenerator.presentation.ui.VideoGeneratorActivityViewModel;
import kotlin.Unit;

// Field selectors and cleanup queries; the opcode picks which one runs.
public final class MetadataFieldSelector implements kotlin.jvm.functions.Function1 {
    /**
     * Fixed at construction, so each instance always performs the same selection.
     */
    public final byte $opcode;

    public MetadataFieldSelector(byte b) {
        this.$opcode = b;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$opcode) {
            case 0:
                ItemViewModel.ItemRecord itemRecord = (ItemViewModel.ItemRecord) obj;
                // In every reader branch, getClass() throws a NullPointerException on a null
                // record before the field is read.
                itemRecord.getClass();
                return itemRecord.content;
            case 1:
                ListItemViewModel.ListItemRecord listItemRecord = (ListItemViewModel.ListItemRecord) obj;
                listItemRecord.getClass();
                return listItemRecord.selectedItem;
            case 2:
                ListItemViewModel.ListItemRecord listItemRecord2 = (ListItemViewModel.ListItemRecord) obj;
                listItemRecord2.getClass();
                return listItemRecord2.itemList;
            case 3:
                CategoryViewModel.CategoryRecord categoryRecord = (CategoryViewModel.CategoryRecord) obj;
                categoryRecord.getClass();
                return categoryRecord.category;
            case 4:
                SelectionViewModel.SelectionRecord selectionRecord = (SelectionViewModel.SelectionRecord) obj;
                selectionRecord.getClass();
                return selectionRecord.selection;
            case 5:
                // Opcodes 5 to 9 all expect a creation record, and each reads one of its fields:
                // status, id, title, preview or progress.
                CreationViewModel.CreationRecord creationRecord = (CreationViewModel.CreationRecord) obj;
                creationRecord.getClass();
                return creationRecord.status;
            case 6:
                CreationViewModel.CreationRecord creationRecord2 = (CreationViewModel.CreationRecord) obj;
                creationRecord2.getClass();
                return creationRecord2.creationId;
            case 7:
                CreationViewModel.CreationRecord creationRecord3 = (CreationViewModel.CreationRecord) obj;
                creationRecord3.getClass();
                return creationRecord3.title;
            case 8:
                CreationViewModel.CreationRecord creationRecord4 = (CreationViewModel.CreationRecord) obj;
                creationRecord4.getClass();
                return creationRecord4.preview;
            case 9:
                CreationViewModel.CreationRecord creationRecord5 = (CreationViewModel.CreationRecord) obj;
                creationRecord5.getClass();
                return creationRecord5.progress;
            case 10:
                OptionViewModel.OptionRecord optionRecord = (OptionViewModel.OptionRecord) obj;
                optionRecord.getClass();
                return optionRecord.selectedOption;
            case 11:
                OptionViewModel.OptionRecord optionRecord2 = (OptionViewModel.OptionRecord) obj;
                optionRecord2.getClass();
                return optionRecord2.options;
            case 12:
                a8a sqliteConnection = (a8a) obj;
                // A null connection fails here, before any SQL is prepared.
                sqliteConnection.getClass();
                // Has no WHERE clause, so every row in the table is removed.
                e8a statement = sqliteConnection.s2("DELETE FROM video_generation_metadata");
                // The finally block closes the statement even when execution throws, and the
                // exception still propagates to the caller.
                try {
                    statement.m2();
                    return Unit.INSTANCE;
                } finally {
                    statement.close();
                }
            case 13:
                a8a sqliteConnection2 = (a8a) obj;
                sqliteConnection2.getClass();
                // Keeps only the 20 newest rows.
                e8a statement2 = sqliteConnection2.s2("DELETE FROM video_generation_metadata WHERE id NOT IN (SELECT id FROM video_generation_metadata ORDER BY id DESC LIMIT ?)");
                try {
                    // Supplies 20 for the LIMIT placeholder. With ids 1 to 25, the subquery keeps
                    // ids 25 down to 6, so ids 1 to 5 are deleted. With 20 rows or fewer, nothing
                    // is deleted.
                    statement2.s(1, 20L);
                    statement2.m2();
                    return Unit.INSTANCE;
                } finally {
                    statement2.close();
                }
            case 14:
                MediaViewModel.MediaRecord mediaRecord = (MediaViewModel.MediaRecord) obj;
                mediaRecord.getClass();
                return mediaRecord.media;
            case 15:
                VideoGeneratorActivityViewModel.UiState uiState = (VideoGeneratorActivityViewModel.UiState) obj;
                // Triggers the static initialization of VideoGeneratorActivity.
                int i = VideoGeneratorActivity.$r8$clinit;
                uiState.getClass();
                return uiState.userCredits;
            case 16:
                // Opcodes 16 onward all expect a Creation and each returns one field, from model
                // through to seed in the default branch.
                GenerationViewModel.Creation generationParams = (GenerationViewModel.Creation) obj;
                generationParams.getClass();
                return generationParams.model;
            case 17:
                GenerationViewModel.Creation generationParams2 = (GenerationViewModel.Creation) obj;
                generationParams2.getClass();
                return generationParams2.style;
            case 18:
                GenerationViewModel.Creation generationParams3 = (GenerationViewModel.Creation) obj;
                generationParams3.getClass();
                return generationParams3.aspectRatio;
            case 19:
                GenerationViewModel.Creation generationParams4 = (GenerationViewModel.Creation) obj;
                generationParams4.getClass();
                return generationParams4.resolution;
            case 20:
                GenerationViewModel.Creation generationParams5 = (GenerationViewModel.Creation) obj;
                generationParams5.getClass();
                return generationParams5.duration;
            case 21:
                GenerationViewModel.Creation generationParams6 = (GenerationViewModel.Creation) obj;
                generationParams6.getClass();
                return generationParams6.referenceImages;
            case 22:
                GenerationViewModel.Creation generationParams7 = (GenerationViewModel.Creation) obj;
                generationParams7.getClass();
                return generationParams7.cameraMotion;
            case 23:
                GenerationViewModel.Creation generationParams8 = (GenerationViewModel.Creation) obj;
                generationParams8.getClass();
                return generationParams8.prompt;
            case 24:
                GenerationViewModel.Creation generationParams9 = (GenerationViewModel.Creation) obj;
                generationParams9.getClass();
                return generationParams9.credits;
            case 25:
                GenerationViewModel.Creation generationParams10 = (GenerationViewModel.Creation) obj;
                generationParams10.getClass();
                return generationParams10.isGenerating;
            case 26:
                GenerationViewModel.Creation generationParams11 = (GenerationViewModel.Creation) obj;
                generationParams11.getClass();
                return generationParams11.error;
            case 27:
                GenerationViewModel.Creation generationParams12 = (GenerationViewModel.Creation) obj;
                generationParams12.getClass();
                return generationParams12.mode;
            case 28:
                GenerationViewModel.Creation generationParams13 = (GenerationViewModel.Creation) obj;
                generationParams13.getClass();
                return generationParams13.negativePrompt;
            // This covers opcode 29 and every other unlisted value, so a bad opcode still casts
            // obj to Creation.
            default:
                GenerationViewModel.Creation generationParams14 = (GenerationViewModel.Creation) obj;
                generationParams14.getClass();
                return generationParams14.seed;
        }
    }
}

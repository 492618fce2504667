/*
 * Function object whose kind byte selects one of many behaviours. Most kinds take a screen's
 * UiState or event object and return one of its fields, for collect, collection, list, color
 * palette, image detail, creation detail, community and styles screens. Kind 6 reads every row of
 * user_collections_table into a list of CollectionEntity. Kinds 27 and 28 return Unit after
 * checking a Long or a compose node, and every other kind tests a Modifier.Element. Every
 * throwable from the body is rethrown unchanged through sneakyThrow.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.node.LayoutNode;

import com.daltarel.freepik.features.collection.presentation.ui.CollectionDetailActivity;
import com.daltarel.freepik.features.collection.presentation.ui.CollectionViewModel;
import com.daltarel.freepik.features.community.presentation.ui.creationdetail.CommunityCreationDetailActivity;
import com.daltarel.freepik.features.community.presentation.ui.creationdetail.CommunityCreationDetailActivityViewModel;

import java.util.ArrayList;
import java.util.Date;
import kotlin.Unit;

public final class MultiSelectorLambda implements g55 {
    /**
     * Chosen at construction and fixed for the object's life; the switch in invoke dispatches on
     * it.
     */
    public final byte kind;

    public MultiSelectorLambda(byte b) {
        this.kind = b;
    }

    /**
     * The DAO argument only selects the query behaviour: it sets kind 6 and is not stored.
     */
    public MultiSelectorLambda(UserCollectionsDao dao) {
        this.kind = 6;
    }

    @Override
    public final Object invoke(Object obj) {
        // The whole switch sits in one try so that anything thrown, including a checked exception
        // from the statement, leaves through sneakyThrow unchanged.
        try {
            switch (this.kind) {
                case 0:
                    CollectViewModel.UiState uiState = (CollectViewModel.UiState) obj;
                    uiState.getClass();
                    return uiState.c;
                // Only null-checks the state and always yields null.
                case 1:
                    ((CollectViewModel.UiState) obj).getClass();
                    return null;
                case 2:
                    CollectViewModel.UiState uiState3 = (CollectViewModel.UiState) obj;
                    uiState3.getClass();
                    return uiState3.f;
                case 3:
                    CollectionViewModel.UiState uiState4 = (CollectionViewModel.UiState) obj;
                    int defaultValue = CollectionDetailActivity.DEFAULT_VALUE;
                    uiState4.getClass();
                    return uiState4.b;
                case 4:
                    CollectionDetailViewModel.UiState uiState5 = (CollectionDetailViewModel.UiState) obj;
                    uiState5.getClass();
                    return uiState5.b;
                case 5:
                    CollectionDetailViewModel.UiState uiState6 = (CollectionDetailViewModel.UiState) obj;
                    uiState6.getClass();
                    return uiState6.h;
                case 6:
                    a8a it = (a8a) obj;
                    it.getClass();
                    // Rows come back newest first, and that order is kept in the returned list.
                    String format2 = "SELECT * FROM user_collections_table ORDER BY createdAt DESC";
                    e8a stmt = it.s2(format2);
                    ArrayList destination;
                    // The statement is closed in finally, so it is released both after a full read
                    // and when a column read throws.
                    try {
                        // All column indexes are resolved by name once, before the row loop, and
                        // reused for every row.
                        int idIndex = gw6.k(stmt, "id");
                        int nameIndex = gw6.k(stmt, "name");
                        int descriptionIndex = gw6.k(stmt, "description");
                        int preview1Index = gw6.k(stmt, "preview1");
                        int preview2Index = gw6.k(stmt, "preview2");
                        int preview3Index = gw6.k(stmt, "preview3");
                        int typeIndex = gw6.k(stmt, "type");
                        int elementsIndex = gw6.k(stmt, "elements");
                        int shareLinkIndex = gw6.k(stmt, "shareLink");
                        int ownershipLabelIndex = gw6.k(stmt, "ownershipLabel");
                        int isPremiumIndex = gw6.k(stmt, "isPremium");
                        int hasResourceIndex = gw6.k(stmt, "hasResourceInCollection");
                        int createdAtIndex = gw6.k(stmt, "createdAt");
                        destination = new ArrayList<>();
                        // Each pass while m2() returns true adds one CollectionEntity; an empty
                        // table gives an empty list.
                        while (stmt.m2()) {
                            // The cast keeps only the low 32 bits of the stored long, so ids must
                            // fit in an int.
                            int id = (int) stmt.getLong(idIndex);
                            String name = stmt.N1(nameIndex);
                            String description = stmt.N1(descriptionIndex);
                            String preview1 = stmt.N1(preview1Index);
                            String preview2 = stmt.N1(preview2Index);
                            String preview3 = stmt.N1(preview3Index);
                            String type = stmt.N1(typeIndex);
                            int elements = (int) stmt.getLong(elementsIndex);
                            String shareLink = stmt.N1(shareLinkIndex);
                            String ownershipLabel = stmt.N1(ownershipLabelIndex);
                            // Any nonzero stored value is true: 1 gives true, 0 gives false.
                            boolean isPremium = (int) stmt.getLong(isPremiumIndex) != 0;
                            boolean hasResource = (int) stmt.getLong(hasResourceIndex) != 0;
                            Number createdAtMillis;
                            // A NULL createdAt column yields a null Date; otherwise the stored
                            // long is taken as epoch milliseconds, e.g. 0 becomes the start of
                            // 1970 UTC.
                            if (stmt.isNull(createdAtIndex)) {
                                createdAtMillis = null;
                            } else {
                                createdAtMillis = stmt.getLong(createdAtIndex);
                            }
                            Date createdAt;
                            if (createdAtMillis != null) {
                                createdAt = new Date(createdAtMillis.longValue());
                            } else {
                                createdAt = null;
                            }
                            destination.add(new CollectionEntity(id, name, description, preview1, preview2, preview3, type, elements, shareLink, ownershipLabel, isPremium, hasResource, createdAt));
                        }
                    } finally {
                        stmt.close();
                    }
                    return destination;
                case 7:
                    ListViewModel.UiState uiState7 = (ListViewModel.UiState) obj;
                    uiState7.getClass();
                    return uiState7.c;
                case 8:
                    ListViewModel.UiState uiState8 = (ListViewModel.UiState) obj;
                    uiState8.getClass();
                    return uiState8.d;
                case 9:
                    ColorPaletteViewModel.UiState uiState9 = (ColorPaletteViewModel.UiState) obj;
                    uiState9.getClass();
                    // True only while d is false and list a is empty: d false with an empty list
                    // gives true, and d true gives false whatever the list holds.
                    return !uiState9.d && uiState9.a.isEmpty();
                case 10:
                    String str = (String) obj;
                    // Returns the same string after a null check.
                    str.getClass();
                    return str;
                case 11:
                    CommunityCreationDetailActivityViewModel.UiState uiState10 = (CommunityCreationDetailActivityViewModel.UiState) obj;
                    int zero = CommunityCreationDetailActivity.ZERO;
                    uiState10.getClass();
                    return uiState10.b;
                case 12:
                    ImageDetailViewModel.UiState uiState11 = (ImageDetailViewModel.UiState) obj;
                    uiState11.getClass();
                    return uiState11.h;
                case 13:
                    ImageDetailViewModel.UiState uiState12 = (ImageDetailViewModel.UiState) obj;
                    uiState12.getClass();
                    return uiState12.m;
                case 14:
                    ImageDetailViewModel.UiState uiState13 = (ImageDetailViewModel.UiState) obj;
                    uiState13.getClass();
                    return uiState13.n;
                case 15:
                    ImageDetailViewModel.UiState uiState14 = (ImageDetailViewModel.UiState) obj;
                    uiState14.getClass();
                    return uiState14.e;
                case 16:
                    CreationDetailViewModel.UiState uiState15 = (CreationDetailViewModel.UiState) obj;
                    uiState15.getClass();
                    return uiState15.l;
                case 17:
                    CreationDetailViewModel.UiState uiState16 = (CreationDetailViewModel.UiState) obj;
                    uiState16.getClass();
                    return uiState16.e;
                case 18:
                    CreationDetailViewModel.UiState uiState17 = (CreationDetailViewModel.UiState) obj;
                    uiState17.getClass();
                    return uiState17.h;
                case 19:
                    CreationDetailViewModel.UiState uiState18 = (CreationDetailViewModel.UiState) obj;
                    uiState18.getClass();
                    return uiState18.b;
                case 20:
                    CreationDetailViewModel.UiState uiState19 = (CreationDetailViewModel.UiState) obj;
                    uiState19.getClass();
                    return uiState19.i;
                case 21:
                    CommunityCreationsFragmentViewModel.Event event = (CommunityCreationsFragmentViewModel.Event) obj;
                    event.getClass();
                    return event.b;
                case 22:
                    CommunityCreationsFragmentViewModel.Event event2 = (CommunityCreationsFragmentViewModel.Event) obj;
                    event2.getClass();
                    return event2.c;
                case 23:
                    CommunityFeedViewModel.UiState feedState = (CommunityFeedViewModel.UiState) obj;
                    feedState.getClass();
                    return feedState.a;
                case 24:
                    CommunityFeedViewModel.UiState feedState2 = (CommunityFeedViewModel.UiState) obj;
                    feedState2.getClass();
                    return feedState2.e;
                case 25:
                    StylesViewModel.UiState uiState20 = (StylesViewModel.UiState) obj;
                    uiState20.getClass();
                    return uiState20.a;
                case 26:
                    StylesViewModel.UiState uiState21 = (StylesViewModel.UiState) obj;
                    uiState21.getClass();
                    return uiState21.e;
                // Null-checks the Long and returns Unit.
                case 27:
                    ((Long) obj).getClass();
                    return Unit.INSTANCE;
                case 28:
                    ComposeUi composeNode = (ComposeUi) obj;
                    LayoutNode layoutNode = null;
                    // Only a LayoutNode whose Z is true triggers the ep6.b message naming the
                    // node; any other node, or a null, passes silently.
                    if (composeNode instanceof LayoutNode) {
                        layoutNode = (LayoutNode) composeNode;
                    }
                    if (layoutNode != null && layoutNode.Z) {
                        ep6.b("Apply is called on deactivated node " + composeNode);
                    }
                    return Unit.INSTANCE;
                default:
                    // Any kind above 28, or a negative kind, ends here: the result is true unless
                    // the element is a ComposedElement.
                    return Boolean.valueOf(!(((Modifier.Element) obj) instanceof ComposedElement));
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so even
        // checked exceptions escape without a throws clause; the return type exists only so
        // callers can write throw.
        throw (T) thrown;
    }
}

/*
 * Removes a style from the user's favorites as a resumable coroutine body with two suspension
 * points. The first run gathers the api, style id and auth token, saves them in fields and
 * suspends on getUserId. The next resume restores them, takes the user id and calls
 * removeStyleFromFavorites. A final resume only returns Unit.
 */
package unnamed;

import kotlin.Unit;

@j43(c = "com.daltarel.freepik.features.community.framework.remote.CommunityApiDataSource$removeStyleFromFavorites$2", f = "CommunityApiDataSource.kt", l = {98, 95}, m = "invokeSuspend", v = 2)
public final class RemoveStyleFavoriteCoroutine extends gnb implements g55 {
    // I$0, L$0 and L$1 keep styleId, api and token across the getUserId suspension, because local
    // variables do not survive the return.
    int I$0;
    Object L$0;
    Object L$1;
    // Resume point: 0 starts the work, 1 follows getUserId and 2 follows removeStyleFromFavorites.
    int label;
    final CommunityApiDataSource this$0;
    final int $styleId;

    public RemoveStyleFavoriteCoroutine(CommunityApiDataSource communityApiDataSource, int styleId, vh2<? super RemoveStyleFavoriteCoroutine> continuation) {
        super(1, (vh2) continuation);
        this.this$0 = communityApiDataSource;
        this.$styleId = styleId;
    }

    @Override
    public final vh2<Unit> create(vh2<?> continuation) {
        return (vh2<Unit>) (vh2) new RemoveStyleFavoriteCoroutine(this.this$0, this.$styleId, (vh2) continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((RemoveStyleFavoriteCoroutine) (Object) create((vh2) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.label;
        rk2 coroutine_suspended = rk2.COROUTINE_SUSPENDED;
        int styleId;
        CommunityApi api;
        String token;
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    u2a.b(obj);
                    return Unit.INSTANCE;
                }
                dxb.q("call to 'resume' before 'invoke' with coroutine");
                return null;
            }
            styleId = this.I$0;
            token = (String) this.L$1;
            api = (CommunityApi) this.L$0;
            u2a.b(obj);
        } else {
            u2a.b(obj);
            CommunityApiDataSource dataSource = this.this$0;
            api = dataSource.api;
            styleId = this.$styleId;
            token = dataSource.getAuthToken();
            CommunityApiDataSource dataSource1 = this.this$0;
            // These are saved before the call because, if getUserId suspends, the next
            // invokeSuspend enters at label 1 and can restore them only from these fields.
            this.L$0 = api;
            this.L$1 = token;
            this.I$0 = styleId;
            this.label = 1;
            Object userId = dataSource1.getUserId(this);
            if (userId == coroutine_suspended) {
                return coroutine_suspended;
            }
            obj = userId;
        }
        long longValue = ((Number) obj).longValue();
        // These fields are not read again after label 1, so their references are dropped before
        // the final call.
        this.L$0 = null;
        this.L$1 = null;
        this.label = 2;
        if (api.removeStyleFromFavorites(styleId, token, longValue, this) == coroutine_suspended) {
            return coroutine_suspended;
        }
        return Unit.INSTANCE;
    }
}

// Local stand-in for the app's remote services, used by tests and the start command:
// the identity service (log in, with an emailed second factor, sign up, Google and SSO log in, token refresh, logout) and the
// user service (current user profile, wallet, deleting the account), and the main service's tool limits and
// unlimited-mode status.
package stubs.server;

import java.util.List;
import java.util.Map;
import stubs.server.StubServer.Fail;

import static stubs.server.Json.obj;

final class IdentityRoutes {
    /** Priced tools: {key, title, credits per use}. */
    static final Object[][] LIMITS = {
            {"text-to-image", "Text to image", Store.IMAGE_COST}, {"voice-generator", "Voice over", StudioRoutes.AUDIO_COST},
            {"music-generator", "Music", StudioRoutes.AUDIO_COST}, {"sfx-generator", "Sound effects", StudioRoutes.AUDIO_COST},
            {"video", "Video", StudioRoutes.VIDEO_COST}, {"upscaler", "Upscaler", StudioRoutes.UPSCALE_COST},
            {"training-object-high", "Product training (high)", 40}, {"training-object-ultra", "Product training (ultra)", 80},
            {"training-character-high", "Character training (high)", 40}, {"training-character-ultra", "Character training (ultra)", 80},
            {"skin-enhancer", "Skin enhancer", Store.IMAGE_COST}};

    private IdentityRoutes() {}

    static void register(StubServer s) {
        Store st = s.store;
        String id = StubServer.IDENTITY;

        s.on("POST", id + "v2/login", r -> {
            String email = r.required("email").trim().toLowerCase();
            String password = r.required("password");
            Store.User u = st.usersByEmail.get(email);
            if (u == null || !u.password.equals(password)) {
                throw new Fail(401, "invalid_credentials", "The email or password is not correct");
            }
            if (u.banReason != null) {
                throw new Fail(457, "user_banned", "This account has been suspended: " + u.banReason,
                        obj("ban_type", "permanent", "reason", u.banReason, "ends_at", null));
            }
            if (u.twoFactor) {
                // No tokens yet: the reply names the second factor, the header the pending log-in.
                u.csrf = st.token("csrf-");
                u.pin = null;
                r.ex.getResponseHeaders().set("x-csrf-token", u.csrf);
                return obj("success", true, "message", "", "data", obj("mfaMethodName", "email-pin", "email", u.email));
            }
            return tokens(st, u);
        });

        // The second factor: a six-digit pin "emailed" to the account (kept on it), then traded for the session.
        s.on("POST", id + "v2/multi-factor/generate-otp/email-pin", r -> {
            Store.User u = pendingLogIn(st, r);
            u.pin = String.format("%06d", java.util.concurrent.ThreadLocalRandom.current().nextInt(1_000_000));
            return obj("success", true, "message", "A code was sent to " + u.email);
        });
        s.on("POST", id + "v2/multi-factor/verify-otp/email-pin", r -> {
            Store.User u = pendingLogIn(st, r);
            if (u.pin == null || !u.pin.equals(r.required("otp"))) throw new Fail(401, "invalid_otp", "The code is not correct");
            u.csrf = null;
            u.pin = null;
            return tokens(st, u);
        });

        s.on("POST", id + "v2/signup", r -> {
            String email = r.required("email").trim().toLowerCase();
            String password = r.required("password");
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                throw invalid("email", "The email must be a valid email address.");
            }
            if (password.length() < 8) throw invalid("password", "The password must be at least 8 characters.");
            if (st.usersByEmail.containsKey(email)) {
                throw new Fail(409, "email_taken", "This email is already registered");
            }
            Store.User u = st.addUser(email, password, email.substring(0, email.indexOf('@')), 20);
            u.newsletter = !r.flag("disableNews", false);
            return tokens(st, u);
        });

        s.on("POST", id + "v2/login/google", r -> {
            String[] account = st.googleTokens.remove(r.required("idToken"));
            if (account == null) throw new Fail(401, "invalid_google_token", "The Google sign-in could not be verified");
            Store.User u = st.usersByEmail.get(account[0]);
            if (u == null) {
                u = st.addUser(account[0], st.token("pw-"), account[1] == null ? account[0] : account[1], 20);
                u.newsletter = !r.flag("disableNews", false);
            }
            return tokens(st, u);
        });

        s.on("POST", id + "v2/login/auth-uri", r -> {
            Store.User u = st.usersByEmail.get(r.required("email").trim().toLowerCase());
            if (u == null) throw new Fail(404, "sso_not_available", "No single sign-on is set up for this email");
            String code = st.token("sso-");
            st.ssoCodes.put(code, u.id);
            return obj("success", true, "authUri", r.url(id + "sso/authorize?code=" + code));
        });

        // The sign-in page: sends the browser on to the OAuth callback path (/oauth-login?code=) on
        // this same server, never to an outside host.
        s.on("GET", id + "sso/authorize", r -> {
            if (r.q("code") == null || !st.ssoCodes.containsKey(r.q("code"))) throw new Fail(404, "not_found", "Unknown sign-in");
            r.ex.getResponseHeaders().set("Location", r.url("oauth-login?code=" + r.q("code")));
            return new StubServer.Reply(302, null, null);
        });
        s.on("GET", "oauth-login", r -> new StubServer.Reply(200, "text/html; charset=utf-8",
                "<html><body>Signed in. You can return to the app.</body></html>".getBytes(java.nio.charset.StandardCharsets.UTF_8)));

        s.on("POST", id + "v2/login/auth-code", r -> {
            Long userId = st.ssoCodes.remove(r.required("code"));
            if (userId == null) throw new Fail(401, "invalid_code", "The sign-in code is not valid");
            return tokens(st, st.userById(userId));
        });

        s.on("POST", id + "v2/token/refresh", r -> {
            Store.Session old = st.byRefresh.get(r.required("refreshToken"));
            if (old == null) throw new Fail(401, "invalid_refresh_token", "The session has ended, please log in again");
            // The refresh token is used up; the old access token stays valid until it expires, as a signed token does
            // (requests already sent with it still pass).
            st.byRefresh.remove(old.refresh);
            return tokens(st, st.userById(old.userId));
        });

        StubServer.Handler logout = r -> {
            String token = r.bearer() != null ? r.bearer() : r.str("idToken");
            Store.Session sess = token == null ? null : st.byAccess.get(token);
            if (sess == null && r.str("refreshToken") != null) sess = st.byRefresh.get(r.str("refreshToken"));
            if (sess == null) throw new Fail(401, "unauthenticated", "Unauthenticated");
            st.closeSession(sess);
            return obj("success", true, "message", "Logged out");
        };
        s.on("POST", id + "v2/logout", logout);
        s.on("POST", id + "v2/token/revoke", logout);

        // User service: the profile the start reads, and the wallet (also on the main service).
        s.on("GET", StubServer.USER + "v1/user", r -> {
            Store.User u = r.user();
            return obj("data", obj("id", u.id, "login", u.email.substring(0, u.email.indexOf('@')), "email", u.email,
                    "name", u.name, "avatar", r.url("files/image.png?w=128&h=128&seed=" + u.id),
                    "limit", obj("downloads", 10), "wallet_id", u.walletId));
        });
        // Deleting the account: the csrf token comes first (x-csrf-token header) and goes back with the delete. An
        // account with a subscription is refused (it is cancelled first); a deleted account's sessions end and its
        // email no longer logs in.
        s.on("GET", StubServer.USER + "v1/user/csrf-token", r -> {
            Store.User u = r.user();
            u.accountCsrf = st.token("csrf-");
            r.ex.getResponseHeaders().set("x-csrf-token", u.accountCsrf);
            return obj("success", true);
        });
        s.on("DELETE", StubServer.USER + "v1/user", r -> {
            Store.User u = r.user();
            if (u.accountCsrf == null || !u.accountCsrf.equals(r.header("x-csrf-token"))) {
                throw new Fail(403, "invalid_csrf", "The request has expired, please try again");
            }
            if (u.subscribed) throw new Fail(409, "subscription_active", "Cancel the subscription before deleting the account");
            st.closeSessionsOf(u.id);
            st.usersByEmail.remove(u.email);
            return obj("success", true, "message", "Account deleted");
        });
        StubServer.Handler wallet = r -> {
            Store.User u = r.user();
            if (!u.walletId.equals(r.params.get("walletId"))) throw new Fail(403, "forbidden", "This wallet belongs to another user");
            return obj("walletId", u.walletId, "creditsAvailable", u.credits, "creditsSpend", u.totalCredits - u.credits,
                    "permissions", obj("canAccessToCheckout", true, "canUseIA", true, "canUseProjects", true,
                            "canUpgradeProduct", true),
                    "product", "free", "productNameFriendly", "Free", // billing stays unpaid
                    "profile", obj("isRegistered", !u.guest, "isAnonymous", u.guest, "hasLimitedCredits", true, "hasUsedAiCredits", u.credits < u.totalCredits,
                            "hasSubscriptions", u.subscribed, "hasUnlimitedTools", u.unlimitedTools),
                    "status", "active", "totalCreditsAvailable", u.credits, "totalCreditsOfPlan", u.totalCredits);
        };
        s.on("GET", StubServer.USER + "user/wallet/{walletId}", wallet);
        s.on("GET", StubServer.MAIN + "user/wallet/{walletId}", wallet);
        s.on("GET", StubServer.MAIN + "wallet", r -> {
            Store.User u = r.user();
            return obj("walletId", u.walletId, "credits", u.credits, "totalCredits", u.totalCredits, "uses_left", obj());
        });
        // Tool limits: how many uses of each priced tool the caller's credits still buy (of the plan's
        // credits: max). The training prices are this server's own; it runs no training.
        s.on("GET", StubServer.MAIN + "limits", r -> {
            Store.User u = r.user();
            Map<String, Object> limits = new java.util.LinkedHashMap<>();
            for (Object[] t : LIMITS) {
                int cost = (Integer) t[2];
                limits.put((String) t[0], obj("key", t[0], "title", t[1], "remaining", u.credits / cost, "max", u.totalCredits / cost,
                        "isPremium", false, "allowed", u.credits >= cost, "cost", cost, "unlimitedGenerations", false));
            }
            return obj("limits", limits);
        });
        // Unlimited mode comes with paid plans; billing is never paid here, so it stays off and
        // cannot be switched on (switching it off is accepted).
        s.on("GET", StubServer.MAIN + "unlimited-status", r -> {
            r.user();
            return obj("is_banned", false, "is_relaxed_mode", false, "is_unlimited_mode_enabled", false, "tier", null,
                    "usage", null, "unlimited_cycle_reset_date", null);
        });
        s.on("PUT", StubServer.MAIN + "unlimited-status", r -> {
            r.user();
            if (r.flag("enabled", false)) throw new Fail(403, "plan_required", "Unlimited mode needs a paid plan");
            return new StubServer.Reply(204, null, null);
        });
    }

    /** The app's login reply: WrapperScheme around the session tokens. */
    static Map<String, Object> tokens(Store st, Store.User u) {
        Store.Session sess = st.openSession(u);
        return obj("success", true, "message", "", "data", obj("expiresIn", Store.TOKEN_SECONDS,
                "idToken", sess.access, "refreshToken", sess.refresh, "email", u.email));
    }

    /** The account whose log-in waits for its second factor: the csrf header and the email must match. */
    static Store.User pendingLogIn(Store st, StubServer.Req r) throws java.io.IOException {
        Store.User u = st.usersByEmail.get(r.required("email").trim().toLowerCase());
        String csrf = r.header("x-csrf-token");
        if (u == null || u.csrf == null || !u.csrf.equals(csrf)) throw new Fail(401, "invalid_csrf", "The log-in has expired, please log in again");
        return u;
    }

    static Fail invalid(String field, String message) {
        return new Fail(422, "validation_error", message, obj("errors", obj(field, List.of(message))));
    }
}

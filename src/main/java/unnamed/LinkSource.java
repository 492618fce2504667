package unnamed;

/**
 * The language and token that web links (the pricing page) are made with: the device language the
 * graph keeps in CompanyInfo and the signed-in user's access token (DependencyGraph.createLinkSource).
 */
public final class LinkSource implements AnalyticsTracking {
    public final CompanyInfo companyInfo;
    public final SessionStore sessionStore;

    public LinkSource(CompanyInfo companyInfo, SessionStore sessionStore) {
        this.companyInfo = companyInfo;
        this.sessionStore = sessionStore;
    }

    @Override
    public String getLanguage() {
        return companyInfo.language;
    }

    @Override
    public String getToken() {
        String token = sessionStore.getAccessToken();
        return token == null ? "" : token;
    }
}

// Written from its callers: HowToEditPageViewModel's list of pages (no member of a page is read).
package model

class HowToEditPage

package tab;

/** The id of the home tab now showing (1 recommend, 2 nearby, 4 newcomer, 5/6 men's tabs). */
public class HomeTabState {
    private static int currentTab;

    public static void setCurrentTab(int tabId) {
        currentTab = tabId;
    }

    public static int getCurrentTab() {
        return currentTab;
    }
}

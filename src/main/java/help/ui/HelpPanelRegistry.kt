package help.ui

/**
 * Registry of ScreenCallbacks grouped by screen area. Each group is a separate list that starts
 * empty, and lists are never shared between groups.
 */
open class HelpPanelRegistry {

    private val helpPanels = ArrayList<ScreenCallbacks>()
    private val faqItems = ArrayList<ScreenCallbacks>()
    private val inviteBanners = ArrayList<ScreenCallbacks>()
    private val shareCards = ArrayList<ScreenCallbacks>()
    private val linkRows = ArrayList<ScreenCallbacks>()
    private val footerSlots = ArrayList<ScreenCallbacks>()
    private val headerSlots = ArrayList<ScreenCallbacks>()

    private val bannerSlots = ArrayList<ScreenCallbacks>()
    private val overlaySlots = ArrayList<ScreenCallbacks>()
    private val rowSlots = ArrayList<ScreenCallbacks>()
    private val cardSlots = ArrayList<ScreenCallbacks>()

    private val tileSlots = ArrayList<ScreenCallbacks>()
    private val menuSlots = ArrayList<ScreenCallbacks>()
    private val tipSlots = ArrayList<ScreenCallbacks>()

    private val dialogSlots = ArrayList<ScreenCallbacks>()
    private val popupSlots = ArrayList<ScreenCallbacks>()
    private val toastSlots = ArrayList<ScreenCallbacks>()
    private val hintSlots = ArrayList<ScreenCallbacks>()

    private val iconSlots = ArrayList<ScreenCallbacks>()
    private val labelSlots = ArrayList<ScreenCallbacks>()
    private val groupSlots = ArrayList<ScreenCallbacks>()

    private val listSlots = ArrayList<ScreenCallbacks>()
    private val gridSlots = ArrayList<ScreenCallbacks>()

    /**
     * Each getter returns the backing list itself rather than a copy, so a caller's add or remove
     * changes what the registry holds for that group.
     */
    fun getHelpPanels(): MutableList<ScreenCallbacks> = helpPanels
    fun getFaqItems(): MutableList<ScreenCallbacks> = faqItems
    fun getInviteBanners(): MutableList<ScreenCallbacks> = inviteBanners
    fun getShareCards(): MutableList<ScreenCallbacks> = shareCards

    fun getLinkRows(): MutableList<ScreenCallbacks> = linkRows
    fun getFooterSlots(): MutableList<ScreenCallbacks> = footerSlots
    fun getHeaderSlots(): MutableList<ScreenCallbacks> = headerSlots

    fun getBannerSlots(): MutableList<ScreenCallbacks> = bannerSlots
    fun getOverlaySlots(): MutableList<ScreenCallbacks> = overlaySlots
    fun getRowSlots(): MutableList<ScreenCallbacks> = rowSlots
    fun getCardSlots(): MutableList<ScreenCallbacks> = cardSlots

    fun getTileSlots(): MutableList<ScreenCallbacks> = tileSlots
    fun getMenuSlots(): MutableList<ScreenCallbacks> = menuSlots
    fun getTipSlots(): MutableList<ScreenCallbacks> = tipSlots

    fun getDialogSlots(): MutableList<ScreenCallbacks> = dialogSlots
    fun getPopupSlots(): MutableList<ScreenCallbacks> = popupSlots
    fun getToastSlots(): MutableList<ScreenCallbacks> = toastSlots
    fun getHintSlots(): MutableList<ScreenCallbacks> = hintSlots

    fun getIconSlots(): MutableList<ScreenCallbacks> = iconSlots
    fun getLabelSlots(): MutableList<ScreenCallbacks> = labelSlots
    fun getGroupSlots(): MutableList<ScreenCallbacks> = groupSlots

    fun getListSlots(): MutableList<ScreenCallbacks> = listSlots
    fun getGridSlots(): MutableList<ScreenCallbacks> = gridSlots

    /**
     * Appends the configs in argument order and keeps duplicates. Calling it with no arguments
     * leaves the list unchanged. It is a member extension, so it can only be called with the
     * registry in scope.
     */
    fun MutableList<ScreenCallbacks>.addConfigs(vararg configs: ScreenCallbacks) {
        addAll(configs)
    }
}

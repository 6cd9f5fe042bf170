package offers

/**
 * The offerwall and ad networks the app mediates; the server's provider configs are keyed by these
 * names.
 */
enum class AdNetwork {
    TAPJOY,
    FYBER,
    MINI_GAMES,
    PRIVONOR,
    ADGEM,
    ADGATE,
    AYET,
    TAPRESEARCH,
    UNITYADS,
    NORRAVIA,
    POLLFISH
}

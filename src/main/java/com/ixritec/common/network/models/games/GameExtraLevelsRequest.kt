package com.ixritec.common.network.models.games

/**
 * Body of POST games/v2/{gameId}/extra; it has no fields, so it is sent as {}.
 */
class GameExtraLevelsRequest

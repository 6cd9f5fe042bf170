/*
 * Lists the known event kinds, each with a numeric id and a flag that marks it as needing
 * attention.
 */
package com.ixritec.common.network.models.main

/**
 * isAttention defaults to true, so any entry given only an id is an attention event. For example,
 * USER_BANNED_EVENT_TYPE(8) has isAttention true, while WITHDRAWAL_EVENT_TYPE(1, false) does not.
 * Ids run from 1 to 36 without gaps, and the last entry uses 100.
 */
enum class EventTypes(val typeId: Int, val isAttention: Boolean = true) {
    WITHDRAWAL_EVENT_TYPE(1, false),
    OFFER_COMPLETED_EVENT_TYPE(2, false),
    REFERRAL_ADDED_EVENT_TYPE(3, false),
    USED_REFERRER_CODE_EVENT_TYPE(4, false),
    REFERRAL_CHARGED_EVENT_TYPE(5, false),

    /**
     * Ids 6 to 9 take the default and so are attention events.
     */
    INVALID_ACCOUNT_EVENT_TYPE(6),
    NOT_ENOUGH_MONEY_EVENT_TYPE(7),
    USER_BANNED_EVENT_TYPE(8),
    WITHDRAWAL_READY_EVENT_TYPE(9),

    GIFT_CODE_WITHDRAWAL_EVENT_TYPE(10, false),
    STEAM_ITEM_WITHDRAWAL_SUCCESS_EVENT_TYPE(11, false),
    STEAM_ITEM_WITHDRAWAL_ERROR_EVENT_TYPE(12),
    GAME_NAME_CHANGED_EVENT_TYPE(13),

    LOTTERY_PRIZE_EVENT_TYPE(14, false),
    LOTTERY_JACKPOT_EVENT_TYPE(15, false),
    STEAM_LOTTERY_PRIZE_EVENT_TYPE(16, false),
    STEAM_LOTTERY_JACKPOT_EVENT_TYPE(17, false),

    STEAM_ITEM_DISPEL_EVENT_TYPE(18, false),

    STEAM_BONUS_CODE_USED_EVENT_TYPE(19, false),
    PAYMENT_BONUS_CODE_USED_EVENT_TYPE(20, false),

    DAILY_BONUS_USED_EVENT_TYPE(21, false),
    DAILY_LOGIN_SCORE_INCREASED_EVENT_TYPE(22),
    DAILY_LOGIN_SCORE_DECREASED_EVENT_TYPE(23),

    STEAM_AUCTION_WIN_EVENT_TYPE(24, false),
    WG_AUCTION_WIN_EVENT_TYPE(25, false),
    AUCTION_REFUND_EVENT_TYPE(26, false),
    AUCTION_CANCELED_EVENT_TYPE(27),

    VIDEO_OFFER_COMPLETED_EVENT_TYPE(28, false),

    FRAUD_DETECTED_EVENT_TYPE(29),
    WITHDRAWAL_LIMIT_EVENT_TYPE(30),

    CREDIT_PURCHASE_EVENT_TYPE(31, false),
    STEAM_ITEM_PURCHASE_EVENT_TYPE(32, false),

    INCOMING_SPEED_FRAUD_DETECTED_EVENT_TYPE(33),

    CASHBACK_EVENT_TYPE(34, false),
    NFT_PURCHASE_EVENT_TYPE(35, false),

    MISSION_TOURNAMENT_REWARD_EVENT_TYPE(36, false),

    /**
     * Id 100 falls outside the 1 to 36 run and keeps the default isAttention of true.
     */
    BROAD_NOTIFICATION_EVENT_TYPE(100)
}

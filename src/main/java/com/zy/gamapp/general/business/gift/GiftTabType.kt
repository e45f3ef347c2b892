/*
 * Lists the gift panel tabs and maps each one to and from a fixed string key. toKey is an
 * exhaustive when over the enum, so a new constant will not compile until it gets a key. fromKey
 * is updated by hand and returns null for unknown keys, so the two mappings must mirror each other
 * for a round trip to hold.
 */
package com.zy.gamapp.general.business.gift

enum class GiftTabType {
    GIFT,
    BACKPACK,
    VIP_KNAPSACK,
    GIFT_CP,
    LIVE_GIFT,
    FANS_GIFT,
    PARTY_GIFT,
    FAMILY_GIFT,
    INTERACT_GIFT,
    AFFINITY_GIFT;

    companion object {

        @JvmStatic
        fun toKey(type: GiftTabType): String {
            return when (type) {
                GiftTabType.GIFT -> "GiftFragment"
                GiftTabType.BACKPACK -> "BackpackFragment"
                GiftTabType.VIP_KNAPSACK -> "VipKnapsackFragment"
                GiftTabType.GIFT_CP -> "GiftCpFragment"
                GiftTabType.LIVE_GIFT -> "LiveGiftFragment"
                GiftTabType.FANS_GIFT -> "FansGiftFragment"
                GiftTabType.PARTY_GIFT -> "PartyGiftFragment"
                GiftTabType.FAMILY_GIFT -> "FamilyGiftFragment"
                GiftTabType.INTERACT_GIFT -> "InteractGiftFragment"
                GiftTabType.AFFINITY_GIFT -> "AffinityGiftFragment"
            }
        }

        @JvmStatic
        fun fromKey(key: String): GiftTabType? {
            // Matching is exact and case-sensitive. For example, "BackpackFragment" gives
            // BACKPACK, while "backpack" gives null.
            return when (key) {
                "GiftFragment"        -> GIFT
                "BackpackFragment"    -> BACKPACK
                "VipKnapsackFragment" -> VIP_KNAPSACK
                "GiftCpFragment"      -> GIFT_CP
                "LiveGiftFragment"    -> LIVE_GIFT
                "FansGiftFragment"    -> FANS_GIFT
                "PartyGiftFragment"   -> PARTY_GIFT
                "FamilyGiftFragment"  -> FAMILY_GIFT
                "InteractGiftFragment"-> INTERACT_GIFT
                "AffinityGiftFragment"-> AFFINITY_GIFT
                else -> null
            }
        }
    }
}

/*
 * Builds the fate-match UI state from a FateMatchResponse. Both factories delegate to create and
 * differ only in where isMatching comes from. create chooses the avatar and copies the coupon
 * count.
 */
package com.zy.gamapp.ui.home.homefragment

import com.zy.gamapp.model.responseBean.FateMatchResponse

data class FateMatchUiState(
    val isMatching: Boolean,
    val avatarUrl: String,
    val videoCouponNum: Int
) {
    companion object {
        @JvmStatic
        fun fromMatchingResponse(
            response: FateMatchResponse,
            mineAvatar: String?
        ): FateMatchUiState {
            // Always marks the state as matching, whatever the response's video flag says.
            return create(response, true, mineAvatar)
        }

        @JvmStatic
        fun fromResponseVideo(
            response: FateMatchResponse,
            mineAvatar: String?
        ): FateMatchUiState {
            val isMatching = response.video
            return create(response, isMatching, mineAvatar)
        }

        fun create(
            response: FateMatchResponse,
            isMatching: Boolean,
            mineAvatar: String?
        ): FateMatchUiState {
            // Uses headImgUrl unless it is null or blank, then falls back to the caller's avatar.
            // Example: headImgUrl " " with mineAvatar "a.png" gives "a.png".
            val avatar = response.headImgUrl?.takeIf { it.isNotBlank() } ?: mineAvatar.orEmpty()
            val videoCouponNum = response.videoCouponNum
            return FateMatchUiState(
                isMatching = isMatching,
                avatarUrl = avatar,
                videoCouponNum = videoCouponNum
            )
        }
    }
}

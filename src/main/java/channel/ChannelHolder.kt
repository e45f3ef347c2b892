/*
 * The distribution channel the app was installed from, sent with recharge and tip screens. It
 * comes from the "app.channel" setting (system property), "official" when none is set.
 */
package channel

object ChannelHolder {
    fun getChannel(): String = System.getProperty("app.channel", "official") ?: "official"

    @JvmStatic
    fun currentChannel(): String = getChannel()

    /** The channel under the names the match page reads (the channel's id is its name here). */
    val channelId: String get() = getChannel()
    val channelName: String get() = getChannel()
}

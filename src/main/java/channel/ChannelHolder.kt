/*
 * The distribution channel the app was installed from, sent with recharge and tip screens. It
 * comes from the "app.channel" setting (system property), "official" when none is set.
 */
package channel

object ChannelHolder {
    fun getChannel(): String = System.getProperty("app.channel", "official") ?: "official"

    @JvmStatic
    fun currentChannel(): String = getChannel()
}

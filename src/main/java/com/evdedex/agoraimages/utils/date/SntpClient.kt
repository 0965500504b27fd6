/*
 * Sends one 48-byte client-mode packet over UDP and reads the reply into the same buffer. It sets
 * ntpTime from the server's receive and transmit stamps, the echoed originate stamp and a locally
 * measured arrival time. writeTimeStamp and readTimeStamp convert between Unix milliseconds and
 * NTP's 32-bit seconds since 1900 plus a 32-bit fraction.
 */
package com.evdedex.agoraimages.utils.date

import android.os.SystemClock
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress

/**
 * Asks an NTP server for the time (RFC 4330, client mode). After a successful requestTime,
 * ntpTime is the server time in milliseconds since 1970, corrected for the round trip.
 */
class SntpClient {

    /**
     * Stays 0 until the first success; a failed request keeps the last value.
     */
    var ntpTime: Long = 0
        private set

    /**
     * Any exception, including an unknown host or a receive that outlasts timeoutMs, returns
     * false.
     */
    fun requestTime(host: String, timeoutMs: Int): Boolean = try {
        DatagramSocket().use { socket ->
            socket.soTimeout = timeoutMs
            val buffer = ByteArray(NTP_PACKET_SIZE)
            // Version 3 in bits 3–5 and mode 3 in bits 0–2 give 24 | 3 = 27 as the first byte.
            buffer[0] = (NTP_VERSION shl 3 or NTP_MODE_CLIENT).toByte()
            val address = InetAddress.getByName(host)
            val requestTime = System.currentTimeMillis()
            // The monotonic clock measures the round trip, so wall-clock changes during the
            // exchange don't skew it.
            val requestTicks = SystemClock.elapsedRealtime()
            writeTimeStamp(buffer, TRANSMIT_TIME_OFFSET, requestTime)
            socket.send(DatagramPacket(buffer, buffer.size, address, NTP_PORT))
            val response = DatagramPacket(buffer, buffer.size)
            socket.receive(response)
            val responseTime = requestTime + (SystemClock.elapsedRealtime() - requestTicks)
            val originateTime = readTimeStamp(buffer, ORIGINATE_TIME_OFFSET)
            val receiveTime = readTimeStamp(buffer, RECEIVE_TIME_OFFSET)
            val transmitTime = readTimeStamp(buffer, TRANSMIT_TIME_OFFSET)
            // Example: originate 1000, receive 1600, transmit 1610, response 1210 gives (600 +
            // 400) / 2 = 500, so ntpTime is 1710.
            val clockOffset = ((receiveTime - originateTime) + (transmitTime - responseTime)) / 2
            ntpTime = responseTime + clockOffset
            true
        }
    } catch (e: Exception) {
        false
    }

    /**
     * Big-endian unsigned; masking with 0xff stops negative bytes from sign-extending.
     */
    private fun read32(buffer: ByteArray, offset: Int): Long =
        (0..3).fold(0L) { value, i -> (value shl 8) or (buffer[offset + i].toLong() and 0xff) }

    private fun readTimeStamp(buffer: ByteArray, offset: Int): Long {
        val seconds = read32(buffer, offset)
        val fraction = read32(buffer, offset + 4)
        // The fraction is in units of 2^-32 s, so 0x80000000 adds 500 ms.
        return (seconds - OFFSET_1900_TO_1970) * 1000 + fraction * 1000L / 0x100000000L
    }

    private fun writeTimeStamp(buffer: ByteArray, offset: Int, time: Long) {
        val seconds = time / 1000 + OFFSET_1900_TO_1970
        // Example: 250 ms becomes 250 × 2^32 / 1000 = 0x40000000.
        val fraction = (time % 1000) * 0x100000000L / 1000
        for (i in 0..3) {
            buffer[offset + i] = (seconds shr (24 - 8 * i)).toByte()
            buffer[offset + 4 + i] = (fraction shr (24 - 8 * i)).toByte()
        }
    }

    private companion object {
        const val NTP_PORT = 123
        const val NTP_PACKET_SIZE = 48
        const val NTP_MODE_CLIENT = 3
        const val NTP_VERSION = 3
        const val ORIGINATE_TIME_OFFSET = 24
        const val RECEIVE_TIME_OFFSET = 32
        const val TRANSMIT_TIME_OFFSET = 40
        /** Seconds from 1900, where NTP time starts, to 1970. */
        const val OFFSET_1900_TO_1970 = (365L * 70 + 17) * 24 * 60 * 60
    }
}

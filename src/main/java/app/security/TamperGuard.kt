/*
 * Runs a one-shot check for an attached or waiting debugger, or for something accepting
 * connections on a loopback port. If either is found and the build properties do not match an
 * emulator, it kills its own process after a short random delay.
 */
package app.security

import android.os.Build
import android.os.Debug
import android.os.Process
import logging.Logger
import java.net.InetSocketAddress
import java.net.Socket
import kotlin.random.Random

/**
 * Ends the process after a random delay when a debugger or a Frida server is found,
 * unless the device looks like an emulator.
 */
class TamperGuard : Runnable {
    override fun run() {
        if (!Debug.isDebuggerConnected() && !Debug.waitingForDebugger()) {
            // With no debugger, only a listening port continues on to the emulator checks;
            // otherwise run returns quietly.
            if (!hasListeningPort(27042)) return
            Logger.e("Frida server listening on loopback")
        } else {
            Logger.e("Active debugger attached to release build")
        }

        val emulatorProduct = Build.PRODUCT.orEmpty()
        val emulatorHardware = Build.HARDWARE.orEmpty()
        val emulatorFingerprint = Build.FINGERPRINT.orEmpty()
        val emulatorManufacturer = Build.MANUFACTURER.orEmpty()
        // The device counts as an emulator if any marker appears, ignoring case, in the product,
        // hardware, fingerprint or manufacturer.
        val isEmulator = EmulatorMarkers.markers.any {
            emulatorProduct.contains(it, ignoreCase = true) ||
                emulatorHardware.contains(it, ignoreCase = true) ||
                emulatorFingerprint.contains(it, ignoreCase = true) ||
                emulatorManufacturer.contains(it, ignoreCase = true)
        }
        if (isEmulator) {
            Logger.e("Tampering signal ignored on emulator environment")
            return
        }

        val actualHardware = Build.HARDWARE
        if (actualHardware == "goldfish" || actualHardware == "ranchu") {
            Logger.e("Tampering signal ignored on emulator environment")
            return
        }

        try {
            // nextInt(2000) yields 0 to 1999, so the wait is 1000 to 2999 ms.
            Thread.sleep((Random.nextInt(2000) + 1000).toLong())
        } catch (e: InterruptedException) {
            // The interrupt flag is restored and the process is still killed.
            Thread.currentThread().interrupt()
        }
        Process.killProcess(Process.myPid())
        System.exit(1)
    }

    private fun hasListeningPort(port: Int): Boolean {
        return try {
            // Any failure, including a refused connection or the 100 ms timeout, is read as no
            // listener.
            Socket().use { socket ->
                socket.connect(InetSocketAddress("127.0.0.1", port), 100)
                true
            }
        } catch (_: Exception) {
            false
        }
    }
}

/*
 * Runs once, on the first global layout of the welcome screen. It starts a circular reveal of the
 * background and a fade-in of the logo, then decides whether the device looks rooted through a
 * chain of checks that stops at the first positive. In order, the chain tries RootBeer's root-app
 * and dangerous-app lists, the su and busybox binaries, getprop values, writable system mounts,
 * test-keys build tags, a "which su" lookup, the native RootBeer check and a magisk binary. A
 * positive result shows a warning dialog unless the IS_SHOW_ROOT preference is false, in which
 * case WelcomeRevealCancelRunnable is posted. A negative result posts WelcomeRevealEndRunnable.
 * Both runnables receive the two animators.
 */
package app.welcome.listener

import android.animation.ObjectAnimator
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.ViewAnimationUtils
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.RelativeLayout
import app.agps.ViewIds
import app.util.AppLogger
import app.util.PrefsHelper
import com.dradanor.orunningplus.OSportApplciation
import com.dradanor.orunningplus.function.welcome.WelcomeActivity
import com.dradanor.orunningplus.view.CommonDialog
import com.dradanor.reflexactive.R
import com.scottyab.rootbeer.Const
import com.scottyab.rootbeer.RootBeer
import com.scottyab.rootbeer.RootBeerNative
import com.scottyab.rootbeer.util.QLog
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.util.Arrays
import java.util.NoSuchElementException
import java.util.Scanner
import kotlin.jvm.internal.Ref
import kotlin.math.hypot

class RootCheckLayoutListener(
    val isPlayRef: Ref.BooleanRef,
    val activity: WelcomeActivity,
) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        AppLogger.info("OnGlobalLayoutListener ")
        // Layout passes repeat, so the shared flag lets the code below run only on the first pass;
        // later calls return at once.
        if (isPlayRef.element) return
        isPlayRef.element = true
        // The reveal centre is the midpoint of rl_bg in its parent's coordinates, and the final
        // radius is that point's distance from the origin; e.g. a centre of (540, 960) gives about
        // 1101 px.
        val mLayoutIv = activity.findViewById<RelativeLayout>(ViewIds.rl_bg)
        val cx = (mLayoutIv.left + mLayoutIv.right) / 2
        val cy = (mLayoutIv.top + mLayoutIv.bottom) / 2
        val finalRadius = hypot(cx.toDouble(), cy.toDouble()).toFloat()

        val anim =
            ViewAnimationUtils.createCircularReveal(
                activity.findViewById(R.id.rl_bg),
                cx,
                cy,
                0f,
                finalRadius
            )

        // Both animators run for activity.animDuration and are kept, because the delayed runnables
        // below take them as arguments.
        anim.duration = activity.animDuration
        anim.start()

        //展示logo
        val alphaAnim = ObjectAnimator.ofFloat(
            activity.findViewById<ImageView>(ViewIds.iv_icon),
            "alpha",
            0f,
            1f
        ).apply {
            duration = activity.animDuration
            start()
        }

        // Each later branch runs only when every earlier check returned false, so the first
        // positive check decides isRoot.
        val rootBeer = RootBeer(OSportApplciation.getContext())

        // The package constants are copied into a list and back to an array before each RootBeer
        // call; the second list replaces the first.
        var paths = ArrayList<String>()
        paths.addAll(Arrays.asList(*Const.knownRootAppsPackages))
        val isRoot = if (rootBeer.detectRootManagementApps(paths.toTypedArray())) {
            true
        } else {
            paths = ArrayList()
            paths.addAll(Arrays.asList(*Const.knownDangerousAppsPackages))
            if (rootBeer.detectPotentiallyDangerousApps(paths.toTypedArray())) {
                true
            } else {
                if (rootBeer.checkForBinary("su")) {
                    true
                } else {
                    if (rootBeer.checkForBinary("busybox")) {
                        true
                    } else {
                        // system properties that mark a debuggable or insecure build
                        val dangerousProps = HashMap<String, String>()
                        dangerousProps.put(
                            "ro.debuggable",
                            "1"
                        )

                        dangerousProps.put(
                            "ro.secure",
                            "0"
                        )

                        var result = false

                        // getprop prints the whole property list. The \A delimiter reads all of
                        // the output as one token, which is then split into lines. Empty output
                        // makes next() throw NoSuchElementException, and that yields null just as
                        // an IO failure does.
                        val fileContents: List<String>? = try {
                            val process = Runtime.getRuntime().exec("getprop")
                            val inputStream: InputStream? =
                                process.inputStream
                            try {
                                if (inputStream != null) {
                                    Scanner(inputStream).use { scanner ->
                                        scanner.useDelimiter("\\A").next().split("\n")
                                            .dropLastWhile { it.isEmpty() }
                                    }
                                } else {
                                    null
                                }
                            } finally {
                                // The process is destroyed after reading, even when reading
                                // throws.
                                process.destroy()
                            }
                        } catch (e: IOException) {
                            e.printStackTrace()
                            null
                        } catch (e: NoSuchElementException) {
                            e.printStackTrace()
                            null
                        }

                        // Every line is tested against both keys, and result only ever goes from
                        // false to true, so one match is enough. For example, "[ro.debuggable]:
                        // [1]" matches, while "[ro.secure]: [1]" does not.
                        if (fileContents != null) {
                            fileContents.forEach {
                                val prop: String = it

                                for (key in dangerousProps.keys) {
                                    if (prop.contains(key)) {
                                        val value: String? = dangerousProps.get(key)

                                        val badValue = "[$value]"

                                        if (prop.contains(badValue)) {
                                            QLog.v("$key = $badValue detected!")
                                            result = true
                                        }
                                    }
                                }
                            }
                        }

                        // Runs only when no property matched. The mount output is read into lines
                        // the same way as the getprop output.
                        if (!result) {
                            val mounts: List<String>? = try {
                                val process = Runtime.getRuntime().exec("mount")
                                val inputStream: InputStream? =
                                    process.inputStream
                                try {
                                    if (inputStream != null) {
                                        Scanner(inputStream).use { scanner ->
                                            scanner.useDelimiter("\\A").next().split("\n")
                                                .dropLastWhile { it.isEmpty() }
                                        }
                                    } else {
                                        null
                                    }
                                } finally {
                                    process.destroy()
                                }
                            } catch (e: IOException) {
                                e.printStackTrace()
                                null
                            } catch (e: NoSuchElementException) {
                                e.printStackTrace()
                                null
                            }

                            mounts?.let {
                                for (line in mounts) {
                                    // Lines are split on single spaces, with field 1 taken as the
                                    // mount point and field 3 as the options. For example, "/dev/x
                                    // /system ext4 rw,seclabel 0 0" gives /system with options
                                    // "rw,seclabel". Lines with fewer than four fields are logged
                                    // and skipped.
                                    val split: List<String> = line.split(" ")

                                    if (split.size < 4) {
                                        QLog.e("Error formatting mount line: $line")
                                        continue
                                    }

                                    val mountPoint: String = split[1]
                                    val mountOptions: String = split[3]

                                    for (pathToCheck in Const.pathsThatShouldNotBeWritable) {

                                        if (mountPoint.equals(pathToCheck, ignoreCase = true)) {
                                            // Any option equal to rw, ignoring case, flags the
                                            // device. The break leaves only the option loop, so
                                            // the remaining paths and lines are still checked and
                                            // logged.
                                            for (option in mountOptions.split(",")) {

                                                if (option.equals(
                                                        "rw",
                                                        ignoreCase = true
                                                    )
                                                ) {
                                                    result = true
                                                    QLog.v("$pathToCheck path is mounted with rw permissions! $line")
                                                    break
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            if (!result) {

                                val tags = Build.TAGS

                                // A build whose tags contain test-keys counts as rooted, and none
                                // of the later checks run.
                                if (tags != null && tags.contains("test-keys")) {
                                    result = true
                                } else {
                                    // check whether "which su" finds a binary
                                    result = false

                                    var process: Process? = null
                                    // Any first line of output from "which su" counts as a found
                                    // binary. Any Throwable, including a failed exec, counts as
                                    // not found.
                                    try {
                                        process = Runtime.getRuntime()
                                            .exec(arrayOf("which", "su"))
                                        val `in` = BufferedReader(
                                            InputStreamReader(process.inputStream)
                                        )
                                        if (`in`.readLine() != null) {
                                            result = true
                                        } else {
                                            result = false
                                        }
                                    } catch (t: Throwable) {
                                        result = false
                                    } finally {
                                        process?.destroy()
                                    }

                                    // The native and magisk checks run only when "which" found
                                    // nothing, and their outcome becomes the final result.
                                    if (!result) {
                                        var envChecker: Boolean
                                        // If the native library isn't loaded, the native check
                                        // counts as false. Otherwise each prefix in Const.suPaths gets
                                        // "su" appended.
                                        if (!RootBeerNative().wasNativeLibraryLoaded()) {
                                            QLog
                                                .e("We could not load the native library to test for root")
                                            envChecker = false
                                        } else {
                                            val paths = Array(
                                                Const.suPaths.size
                                            ) { "" }
                                            for ((i, pathPrefix) in Const.suPaths
                                                .withIndex()) {
                                                paths[i] =
                                                    "$pathPrefix" + "su"
                                            }
                                            val rootBeerNative = RootBeerNative()
                                            try {
                                                rootBeerNative.setLogDebugMessages(true)
                                                // The native call returns a count and any value
                                                // above zero means root. An UnsatisfiedLinkError
                                                // from a missing native method counts as false.
                                                envChecker =
                                                    rootBeerNative.checkForRoot(paths) > 0
                                            } catch (ex: UnsatisfiedLinkError) {
                                                envChecker = false
                                            }
                                        }

                                        if (!envChecker) {
                                            // The magisk binary check runs only when the native
                                            // check found nothing.
                                            if (rootBeer.checkForBinary("magisk")) {
                                                envChecker = true
                                            }
                                        }
                                        result = envChecker
                                    }
                                }

                            }

                        }
                        // This is the value of the innermost branch of the chain; it is false only
                        // when every check above came back negative.
                        result
                    }
                }
            }
        }


        AppLogger.info("rootBeer $isRoot")

        if (isRoot) {
            // IS_SHOW_ROOT defaults to true, so the warning appears until that preference is set
            // to false. The return skips the delayed runnables, leaving what happens next to the
            // dialog's listeners.
            if (PrefsHelper.getBoolean("IS_SHOW_ROOT", true)) {
                val dialog = CommonDialog(activity, false, true)
                    .setTitle(OSportApplciation.getContext().resources.getString(R.string.security_reminder))
                    .setMessage(
                        OSportApplciation.getContext().resources.getString(R.string.root_tip)
                    ).setNegtiveText(OSportApplciation.getContext().resources.getString(R.string.out_of_service))
                    .setPositiveText(OSportApplciation.getContext().resources.getString(R.string.continue_to_use))

                activity.setDiologColor(dialog)
                dialog.setOnonCheckBoxListener(PrivacyCheckBoxListener())
                dialog.setOnClickBottomListener(
                    WelcomeExitDialogListener(
                        dialog,
                        activity
                    )
                )
                dialog.show()
                return
            }

            // With the warning turned off, a rooted device still moves on after activity.delay,
            // but through WelcomeRevealCancelRunnable rather than the end runnable.
            Handler(Looper.getMainLooper()).postDelayed(
                WelcomeRevealCancelRunnable(
                    alphaAnim,
                    anim,
                    activity
                ), activity.delay
            )
            return

        }


        // When no check was positive, the two animators and the activity go to
        // WelcomeRevealEndRunnable after activity.delay.
        Handler(Looper.getMainLooper()).postDelayed(
            WelcomeRevealEndRunnable(
                alphaAnim, anim, activity
            ), activity.delay
        )


    }
}

/*
 * Runs two one-shot location sources inside a single timeout block and reports which fix won. The
 * outer run holds each source's latest result and the fused completion time in local variables.
 * The race object reaches them only through getter and setter lambdas, so they stay readable when
 * the timeout discards the race's return value. Providers only send into a shared channel, and
 * inside the race only the receive loop writes those variables.
 */
package com.raltanix.app.data.location

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.channels.Channel

/**
 * 把专业 GNSS 和融合定位拆成两个一次性会话并发竞速：
 * 任一会话命中高精度立即结束并取消另一边协程；两边都结束仍未命中、或硬期限内
 * 未结束时，返回由已有结果组成的回退结果。
 */
internal class RapidDeviceLocationCoroutine(
  private val fused: suspend () -> GpsFixResult,
  private val scientific: suspend () -> LocationResult,
  private val elapsedRealtimeMillis: () -> Long = ElapsedRealtimeMillisSupplier,
) {
  suspend fun run(): RapidDeviceLocationResult {
    // A source that never reports comes back as Timeout; fusedCompletedAt stays null until a fused
    // result arrives.
    var scientificResult: LocationResult = LocationResult.Timeout
    var fusedResult: GpsFixResult = GpsFixResult.Timeout
    var fusedCompletedAt: Long? = null

    // 整体硬期限 22 秒
    return withTimeoutOrNull(22_000L) {
      RapidLocationRace(
          scientificResult = { scientificResult },
          captureScientific = { scientificResult = it },
          fusedResult = { fusedResult },
          captureFused = { fusedResult = it },
          fusedCompletedAt = { fusedCompletedAt },
          markFusedCompleted = { fusedCompletedAt = it },
          fused = fused,
          scientific = scientific,
          elapsedRealtimeMillis = elapsedRealtimeMillis,
        )
        .race(this)
    }
      ?: RapidDeviceLocationResult(
        fix = selectRecentFix(fusedCompletedAt, fusedResult, elapsedRealtimeMillis),
        usedScientificGnss = false,
        scientificResult = scientificResult,
        fusedResult = fusedResult,
      )
  }

  private class RapidLocationRace(
    private val scientificResult: () -> LocationResult,
    private val captureScientific: (LocationResult) -> Unit,
    private val fusedResult: () -> GpsFixResult,
    private val captureFused: (GpsFixResult) -> Unit,
    private val fusedCompletedAt: () -> Long?,
    private val markFusedCompleted: (Long) -> Unit,
    private val fused: suspend () -> GpsFixResult,
    private val scientific: suspend () -> LocationResult,
    private val elapsedRealtimeMillis: () -> Long,
  ) {
    suspend fun race(scope: CoroutineScope): RapidDeviceLocationResult {
      // Capacity 2 holds one message per provider, so a send never suspends, even after the race
      // has returned and stopped receiving.
      val completions = Channel<LocationSourceResult>(capacity = 2)
      val fusedJob =
        scope.launch {
          FusedProviderJob(
              completions = completions,
              fused = fused,
            )
            .run()
        }
      val scientificJob =
        scope.launch {
          ScientificProviderJob(
              completions = completions,
              scientific = scientific,
            )
            .run()
        }

      // One receive per provider, handled in arrival order, so the first qualifying result wins
      // whichever source it came from.
      repeat(2) {
        when (val completed = completions.receive()) {
          is LocationSourceResult.Scientific -> {
            // Recorded before the hit check, so a rejected scientific result still shows in the
            // output. Cancelling the fused job on a hit lets the enclosing scope finish without
            // waiting for it.
            captureScientific(completed.result)
            (completed.result as? LocationResult.Accepted)?.let { accepted ->
              fusedJob.cancel()
              return RapidDeviceLocationResult(
                fix = accepted.fix,
                usedScientificGnss = true,
                scientificResult = accepted,
                fusedResult = fusedResult(),
              )
            }
          }
          is LocationSourceResult.Fused -> {
            captureFused(completed.result)
            // The arrival stamp lets selectRecentFix age this fix later.
            markFusedCompleted(elapsedRealtimeMillis())
            (completed.result as? GpsFixResult.Accepted)
              ?.fix
              ?.takeIf { fix ->
                // 融合定位还需精度不超过 20 米才算命中
                LocationUtils.isPreciseAndFresh(
                  fix = fix,
                  millisSinceReceived = 0L,
                ) && fix.horizontalAccuracyMeters!! <= 20f
              }
              ?.let { fix ->
                scientificJob.cancel()
                // The freshness check above uses age 0 because the fix has just arrived.
                return RapidDeviceLocationResult(
                  fix = fix,
                  usedScientificGnss = false,
                  scientificResult = scientificResult(),
                  fusedResult = completed.result,
                )
              }
          }
        }
      }

      val scientific = scientificResult() as? LocationResult.Accepted
      // This point is reached after both providers reported without a hit.
      return RapidDeviceLocationResult(
        fix =
          scientific?.fix
            ?: selectRecentFix(
              fusedCompletedAt = fusedCompletedAt(),
              fusedResult = fusedResult(),
              elapsedRealtimeMillis = elapsedRealtimeMillis,
            ),
        usedScientificGnss = scientific != null,
        scientificResult = scientificResult(),
        fusedResult = fusedResult(),
      )
    }
  }

  /** Provider 协程不读写共享变量，只把各自结果写入 channel。 */
  private class FusedProviderJob(
    private val completions: Channel<LocationSourceResult>,
    private val fused: suspend () -> GpsFixResult,
  ) {
    /**
     * Each provider sends exactly once, wrapped in its source's message type so the loop can tell
     * them apart.
     */
    suspend fun run() {
      completions.send(LocationSourceResult.Fused(fused()))
    }
  }

  private class ScientificProviderJob(
    private val completions: Channel<LocationSourceResult>,
    private val scientific: suspend () -> LocationResult,
  ) {
    suspend fun run() {
      completions.send(LocationSourceResult.Scientific(scientific()))
    }
  }

  private companion object {
    fun selectRecentFix(
      fusedCompletedAt: Long?,
      fusedResult: GpsFixResult,
      elapsedRealtimeMillis: () -> Long,
    ): LocationFix? {
      // Without a fused completion there is no fallback fix.
      val completedAt = fusedCompletedAt ?: return null
      // Negative gaps clamp to zero. For example, completed at 5,000 ms with now at 12,000 ms is
      // checked as 7,000 ms old.
      val ageMillis = (elapsedRealtimeMillis() - completedAt).coerceAtLeast(0L)
      return (fusedResult as? GpsFixResult.Accepted)?.fix?.takeIf { fix ->
        LocationUtils.isPreciseAndFresh(
          fix = fix,
          millisSinceReceived = ageMillis,
        )
      }
    }
  }
}

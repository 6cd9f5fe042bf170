/*
 * Supports downloadable mini-games. It keeps a shared mission list, loads game icons, formats
 * points and durations, and unpacks game archives under the app's private miniGames directory. It
 * then points the game screen at the unpacked scripts and entry page. Every lookup path starts
 * from the mission's resourceUrl. The archive is saved under its last path segment, and the game
 * directory is that name without its extension. loadGame must therefore finish downloading,
 * unzipping and renaming before the open/has/getGameUrl helpers can find anything in file mode.
 * The private USE_ASSETS flag switches those helpers between bundled assets and unpacked files.
 * startSession and finishLevel build session responses locally from the shared mission list.
 */
package app.games.settings

import android.content.ContentResolver
import android.content.Context
import android.content.res.AssetManager
import android.net.Uri
import android.widget.ImageView
import app.images.ImageTransform
import app.network.config.MessageFormatter
import app.network2.Network2
import app.util.getString as toResourceString
import com.codesncoins.gimpact.R
import com.ixritec.common.gui.IxriTecApplication
import com.ixritec.common.network.models.games.GameEventDto
import com.ixritec.common.network.models.games.GameLevelDto
import com.ixritec.common.network.models.games.GameSessionFinishResponse
import com.ixritec.common.network.models.games.GameSessionStartResponse
import com.ixritec.common.network.models.games.GameSessionState
import com.ixritec.common.network.models.games.GamesMissionDto
import com.squareup.picasso.Picasso
import unnamed.BindingRoot
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Date
import java.util.concurrent.TimeUnit
import java.util.zip.ZipInputStream

/**
 * Shared by getMissions, startSession and finishLevel; getMissions hands out this same mutable
 * list behind a read-only type.
 */
private val missions = mutableListOf<GamesMissionDto>()

fun GamesMissionDto.getGameId(): String {
    return code.toString()
}

fun getCurrencyName(): String {
    return R.string.game_points_currency.toResourceString()
}

fun formatPoints(points: Int): String {
    return "$points ${getCurrencyName()}"
}

fun getMissions(): List<GamesMissionDto> {
    return missions
}
fun getDefaultIconUri(): String {
    return ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
            IxriTecApplication.getInstance().packageName + "/" + R.drawable.game_default_icon
}
fun ImageView.loadGameIcon(iconUrl: String?) {
    // A null, empty or blank URL becomes null here, so Picasso loads the default icon instead.
    val uri = iconUrl.takeIf { it?.isNotBlank() == true && Uri.parse(it) != null }

    Picasso.get()
        .load(uri ?: getDefaultIconUri())
        .placeholder(R.drawable.ic_game_unknown)
        .transform(ImageTransform())
        .into(this)
}

/**
 * Seconds are dropped; for example, 90,061,000 ms splits into 1 day, 1 hour and 1 minute, and the
 * leftover 1,000 ms is ignored.
 */
fun formatDuration(millis: Long, singleLine: Boolean = false): String {
    val days = TimeUnit.MILLISECONDS.toDays(millis)
    // Hours and minutes are computed from what is left after removing whole days, and then whole
    // hours, so each field stays within its own unit's range.
    val hours = TimeUnit.MILLISECONDS.toHours(millis - TimeUnit.DAYS.toMillis(days))
    val minutes = TimeUnit.MILLISECONDS.toMinutes(
        millis - TimeUnit.DAYS.toMillis(days) - TimeUnit.HOURS.toMillis(hours)
    )
    val durationFormatted = MessageFormatter.formatPromoTimer(days, hours, minutes)
    // The formatter may return several lines; singleLine joins them with spaces.
    return if (singleLine) durationFormatted.replace('\n', ' ') else durationFormatted
}

private val USE_ASSETS = false

fun isUsingAssets() = USE_ASSETS

/**
 * For resourceUrl "games/puzzle.zip", the root file is miniGames/puzzle.zip and the game directory
 * is miniGames/puzzle.
 */
private fun gameFile(context: Context, dto: GamesMissionDto): File {
    val root = getGameRootFile(context, dto)
    return File(root.parent, root.nameWithoutExtension)
}

fun getGameDir(context: Context, dto: GamesMissionDto) = gameFile(context, dto)

/**
 * Copies in 1024-byte chunks, overwriting any existing target. An IOException is printed and
 * reported as false.
 */
private fun copyAssetFile(assetManager: AssetManager, fromAssetPath: String, toPath: String): Boolean {
    try {
        val `in` = assetManager.open(fromAssetPath)
        val out: OutputStream = FileOutputStream(File(toPath))
        val buf = ByteArray(1024)
        var len: Int
        while (`in`.read(buf).also { len = it } != -1) {
            out.write(buf, 0, len)
        }
        `in`.close()
        out.close()
        return true
    } catch (e: IOException) {
        e.printStackTrace()
    }
    return false
}

/**
 * AssetManager.list returns an empty array for a plain file, so an empty listing is copied as a
 * single file. A non-empty listing creates the directory and recurses into each child.
 */
private fun copyAssetDir(assetManager: AssetManager, fromAssetPath: String, toPath: String): Boolean {
    try {
        val files = assetManager.list(fromAssetPath) ?: return false
        var res = true
        if (files.isEmpty()) {
            res = copyAssetFile(assetManager, fromAssetPath, toPath)
        } else {
            File(toPath).mkdirs()
            // The non-short-circuit `and` keeps copying the remaining children after one fails,
            // while still reporting overall failure.
            for (file in files) res = res and copyAssetDir(
                assetManager,
                fromAssetPath + File.separator + file,
                toPath + File.separator + file
            )
        }
        return res
    } catch (e: IOException) {
        e.printStackTrace()
        return false
    }
}

fun copyAssets(assetManager: AssetManager, fromAssetPath: String, toPath: String): Boolean {
    return copyAssetDir(assetManager, fromAssetPath, toPath)
}

private fun getMiniGamesDir(context: Context) = File(context.filesDir, "miniGames")

/**
 * Keeps only the text after the last '/' of resourceUrl, or the whole string when it has no slash.
 */
private fun getGameRootFile(context: Context, dto: GamesMissionDto) = File(
    getMiniGamesDir(context),
    dto.resourceUrl
        .takeIf { it.contains('/') }
        ?.substring(dto.resourceUrl.lastIndexOf('/') + 1)
        ?: dto.resourceUrl
)

/**
 * Extracts the archive beside itself. The top-level directory entry is then renamed to the
 * archive's name without extension, which is the directory gameFile expects.
 */
private fun unzip(zipFile: File): Boolean {
    val dir = File(zipFile.parent)
    dir.mkdirs()
    var rootDir = ""
    try {
        var count: Int
        val buffer = ByteArray(1024)
        val fis = FileInputStream(zipFile)
        val zis = ZipInputStream(BufferedInputStream(fis))
        var entry = zis.nextEntry
        while (entry != null) {
            val name = entry.name
            // Skip entries that would resolve outside the target directory
            if (!File(dir, name).canonicalPath.startsWith(dir.canonicalPath + File.separator)) {
                entry = zis.nextEntry
                continue
            }
            if (entry.isDirectory) {
                File(dir, name).mkdirs()
                // Records a directory entry with exactly one slash, such as "game/", as the
                // archive's top-level folder.
                if (name.count { it == '/' } == 1) rootDir = name
            } else {
                // Files under __MACOSX are skipped and not written out.
                if (name.startsWith("__MACOSX")) {
                    entry = zis.nextEntry
                    continue
                }
                val file = File(dir, name)
                // Parent directories are created first, so a file listed before its directory
                // entry can still be written.
                file.parentFile?.mkdirs()
                file.createNewFile()
                val fout = FileOutputStream(file)
                while (zis.read(buffer).also { count = it } != -1) {
                    fout.write(buffer, 0, count)
                }
                fout.close()
                zis.closeEntry()
            }
            entry = zis.nextEntry
        }
        zis.close()
        val extracted = File(dir, rootDir)
        extracted.renameTo(File(dir, zipFile.nameWithoutExtension))
    } catch (e: IOException) {
        e.printStackTrace()
        return false
    }
    return true
}

fun unzipGame(zipFile: File): Boolean {
    return unzip(zipFile)
}

/**
 * Builds a start response locally with a single START_LEVEL event stamped with the current time.
 * Returns null when no stored mission has this id.
 */
fun startSession(
    missionId: Int
): GameSessionStartResponse? {
    val currentTimestamp = Date().time
    val state = GameSessionState.STARTED
    val events = listOf(
        GameEventDto(
            GameEventDto.Type.START_LEVEL, false, 1, 0.0, 0.0, 0, false
        )
    )
    val mission = missions.firstOrNull { it.id == missionId } ?: return null
    return GameSessionStartResponse(
        0, mission, 1, 0.0, state, currentTimestamp, 0, events
    )
}

fun finishLevel(
    missionId: Int, score: Double
): GameSessionFinishResponse? {
    val currentTimestamp = Date().time
    val mission = missions.firstOrNull { it.id == missionId } ?: return null
    // Only the first configured level is checked.
    val level: GameLevelDto = mission.config.levels[0]
    // The score must be strictly greater: with a level score of 100, a score of 100 loses with
    // reward 0, and 101 wins the level's reward.
    val success = score > level.score
    val state = if (success) GameSessionState.WON else GameSessionState.LOSE
    val reward = if (success) level.reward else 0.0
    val eventType = if (success) GameEventDto.Type.PASS_LEVEL else GameEventDto.Type.FAIL_LEVEL
    val events = listOf(
        GameEventDto(
            eventType, false, 1, reward, score, 1, true
        )
    )
    val mission2 = missions.firstOrNull { it.id == missionId } ?: return null
    return GameSessionFinishResponse(
        0, mission2, 1, score, state, reward, currentTimestamp, 0, events, null
    )
}

/**
 * Checks the bundled assets whatever USE_ASSETS says. Any failure to open the script counts as
 * absent.
 */
fun <VB: BindingRoot> GameFragment<VB>.hasResetScript(game: GamesMissionDto): Boolean {
    return try {
        requireActivity().assets.open("miniGames/${game.getGameId()}/reset.js")
        true
    } catch (e: Exception) {
        false
    }
}

fun <VB: BindingRoot> GameFragment<VB>.hasContinueScript(game: GamesMissionDto) = if (isUsingAssets()) {
    requireActivity().assets.list("miniGames/${game.getGameId()}/")?.contains("continue.js") == true
} else {
    File(gameFile(requireContext(), game), "continue.js").exists()
}

/**
 * In file mode, the game counts as available only once its unpacked directory exists, which
 * requires a non-blank resourceUrl.
 */
fun <VB: BindingRoot> GameFragment<VB>.isGameAvailable(game: GamesMissionDto): Boolean {
    if (USE_ASSETS) {
        return try {
            requireActivity().assets.open("miniGames/${game.getGameId()}/index.html")
            true
        } catch (e: IOException) {
            false
        }
    }
    if (game.resourceUrl.isBlank()) return false
    return gameFile(requireContext(), game).exists()
}

/**
 * Reports true on the main thread only if the download, the unzip, the existence check of the game
 * directory and the asset copy all succeed.
 */
fun <VB: BindingRoot> GameFragment<VB>.loadGame(
    game: GamesMissionDto,
    onGameLoaded: (Boolean) -> Unit
) {
    if (game.resourceUrl.isBlank()) {
        onGameLoaded(false)
        return
    }
    val context = requireContext()
    val url = "https://api.minigames.example/" + game.resourceUrl
    // The miniGames directory must exist before the archive is written into it.
    getMiniGamesDir(requireContext()).mkdirs()
    val zipFile = getGameRootFile(context, game)
    launchInBackground {
        // Download the archive, unpack it, then copy the bundled assets over the unpacked game
        var loaded = Network2.uploadFile(url, zipFile)
        if (loaded) {
            loaded = loaded && unzipGame(zipFile)
            // The archive is deleted once unzipping has been attempted, whether or not it
            // succeeded.
            zipFile.delete()
        }
        val gamePath = getGameDir(context, game)
        loaded = loaded && gamePath.exists()
        if (gamePath.exists()) {
            val gameId = game.getGameId()
            // The short-circuit && skips the asset copy once any earlier step has failed. Bundled
            // files with the same names replace the unpacked ones.
            loaded = loaded && copyAssets(context.assets, "miniGames/$gameId", gamePath.absolutePath)
        }
        launchOnMain {
            onGameLoaded(loaded)
        }
    }
}

/**
 * The caller owns and must close the returned stream. In file mode, a missing reset.js makes
 * FileInputStream throw.
 */
fun <VB: BindingRoot> GameFragment<VB>.openResetScript(game: GamesMissionDto): InputStream =
    if (isUsingAssets()) {
        requireActivity().assets.open("miniGames/${game.getGameId()}/reset.js")
    } else {
        FileInputStream(File(gameFile(requireContext(), game), "reset.js"))
    }

fun <VB: BindingRoot> GameFragment<VB>.openContinueScript(game: GamesMissionDto): InputStream =
    if (isUsingAssets()) {
        requireActivity().assets.open("miniGames/${game.getGameId()}/continue.js")
    } else {
        FileInputStream(File(gameFile(requireContext(), game), "continue.js"))
    }

fun <VB: BindingRoot> GameFragment<VB>.getGameUrl(game: GamesMissionDto) =
    if (isUsingAssets()) {
        "file:///android_asset/miniGames/${game.getGameId()}/index.html"
    } else {
        File(gameFile(requireContext(), game), "index.html").absolutePath.let {
            if (!it.startsWith("file:///")) "file://$it" else it
        }
    }

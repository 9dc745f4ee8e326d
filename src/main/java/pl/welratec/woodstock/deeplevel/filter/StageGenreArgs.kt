/*
 * Packs stage and genre id filters plus an only-favourite flag into a Bundle, and reads or edits
 * them back. createArguments builds the bundle. The getters return an empty array or false when
 * the bundle or key is absent. The add, remove and clear methods rewrite the stored arrays in
 * place and also return the new array, so callers get a result even when the bundle is null.
 */
package pl.welratec.woodstock.deeplevel.filter

import android.os.Bundle

object StageGenreArgs {
    private val STAGES_KEY = "STAGES_IDS"
    private val GENRES_KEY = "GENRES_IDS"
    
    @JvmStatic
    fun getStagesKey() = STAGES_KEY
    @JvmStatic
    fun getGenresKey() = GENRES_KEY
    /**
     * A null bundle and a missing key both yield a new empty array.
     */
    private fun getStringArrayOrEmpty(arguments: Bundle?, key: String): Array<String> {
        return arguments?.getStringArray(key) ?: arrayOf()
    }
    
    private fun getBooleanOrFalse(arguments: Bundle?, key: String): Boolean {
        return arguments?.getBoolean(key) ?: false
    }
    
    fun createArguments(stagesIds: Array<String>, genresIds: Array<String>,
        onlyFavorite: Boolean): Bundle {
        val bundle = Bundle()
        bundle.putStringArray(STAGES_KEY, stagesIds)
        bundle.putStringArray(GENRES_KEY, genresIds)
        bundle.putBoolean("ONLY_FAVOURITE", onlyFavorite)
        return bundle
    }
    
    fun getStages(arguments: Bundle?): Array<String> {
        return getStringArrayOrEmpty(arguments, STAGES_KEY)
    }
    
    fun getGenres(arguments: Bundle?): Array<String> {
        return getStringArrayOrEmpty(arguments, GENRES_KEY)
    }
    
    /**
     * The flag is read with the same literal key that createArguments writes, and is false when
     * the bundle or key is absent.
     */
    fun getFilters(arguments: Bundle?): Triple<Array<String>, Array<String>, Boolean> {
        return Triple(
            getStringArrayOrEmpty(arguments,STAGES_KEY),
            getStringArrayOrEmpty(arguments,GENRES_KEY),
            getBooleanOrFalse(arguments, "ONLY_FAVOURITE"))
    }
    
    /**
     * Appends without a duplicate check: stored ["a","b"] plus "a" gives ["a","b","a"]. With a
     * null bundle nothing is stored, but the appended array is still returned.
     */
    fun addStage(arguments: Bundle?, stageId: String): Array<String> {
        val result = getStages(arguments).toList().plus(stageId)
        arguments?.let {
            arguments.remove(STAGES_KEY)
            arguments.putStringArray(STAGES_KEY, result.toTypedArray())
        }
        return result.toTypedArray()
    }
    
    /**
     * List.minus drops only the first match, so ["a","b","a"] minus "a" gives ["b","a"]; an id
     * that is not present leaves the array unchanged.
     */
    fun removeStage(arguments: Bundle?, stageId: String): Array<String> {
        val result = getStages(arguments).toList().minus(stageId)
        arguments?.let {
            arguments.remove(STAGES_KEY)
            arguments.putStringArray(STAGES_KEY, result.toTypedArray())
        }
        return result.toTypedArray()
    }
    
    fun addGenre(arguments: Bundle?, genreId: String): Array<String> {
        val result = getGenres(arguments).toList().plus(genreId)
        arguments?.let {
            arguments.remove(GENRES_KEY)
            arguments.putStringArray(GENRES_KEY, result.toTypedArray())
        }
        return result.toTypedArray()
    }
    
    fun removeGenre(arguments: Bundle?, genreId: String): Array<String> {
        val result = getGenres(arguments).toList().minus(genreId)
        arguments?.let {
            arguments.remove(GENRES_KEY)
            arguments.putStringArray(GENRES_KEY, result.toTypedArray())
        }
        return result.toTypedArray()
    }
    
    /**
     * Empties both id arrays but leaves the only-favourite flag as it was; does nothing on a null
     * bundle.
     */
    fun clearSelections(arguments: Bundle?) {
        arguments?.run {
            remove(STAGES_KEY)
            putStringArray(STAGES_KEY, arrayOf())
            remove(GENRES_KEY)
            putStringArray(GENRES_KEY, arrayOf())
        }
    }
}

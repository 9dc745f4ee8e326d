/*
 * Narrows a list of presentations in memory, first by selected ids or day, then by a free-text
 * query. The combined methods apply the id filter first and then the text filter, so an item must
 * pass both steps. Within one step, an item passes when any one of the set conditions matches it.
 * Any method whose inputs are all empty returns the input list itself, unfiltered.
 */
package pl.welratec.woodstock.core.filter

import pl.welratec.woodstock.model.EntertainmentPresentation

object EntertainmentFilter {

    @JvmStatic
    fun filterByQuery(
            entertainmentPresentations: List<EntertainmentPresentation>,
            queryText: String
    ): List<EntertainmentPresentation> =
            if (queryText.isEmpty())
                entertainmentPresentations
            else {
                // Matching is case-insensitive and finds substrings. For example, "Rock" becomes
                // "rock" and matches a genre named "Hard Rock". Null names and null list entries
                // never match.
                val query = queryText.toLowerCase()
                entertainmentPresentations.filter {
                    it.name?.toLowerCase()?.contains(query) == true
                            || it.tagNames.any { it?.toLowerCase()?.contains(query) == true }
                            || it.genreNames.any { it?.toLowerCase()?.contains(query) == true }
                            || it.placeName?.toLowerCase()?.contains(query) == true
                }
            }

    /**
     * The conditions are joined with OR. For example, a tag id together with day "5" keeps items
     * that carry the tag as well as items that start on the 5th.
     */
    @JvmStatic
    fun filterByCriteria(
            entertainmentPresentations: List<EntertainmentPresentation>,
            tagId: String?,
            day: String?,
            stagesIds: Array<String>,
            genresIds: Array<String>
    ): List<EntertainmentPresentation> =
            if (isUnfiltered(tagId, day, stagesIds, genresIds))
                entertainmentPresentations
            else
                entertainmentPresentations.filter {
                    (tagId != null && it.tagIds.contains(tagId))
                            || (day != null && it.startTime.dayOfMonth == day.toInt())
                            || matchesStages(it, stagesIds)
                            || matchesGenres(it, genresIds)
                }

    @JvmStatic
    fun filterByCriteriaAndQuery(
            entertainmentPresentations: List<EntertainmentPresentation>,
            tagId: String?,
            day: String?,
            stagesIds: Array<String>,
            genresIds: Array<String>,
            queryText: String
    ): List<EntertainmentPresentation> =
            filterByQuery(filterByCriteria(entertainmentPresentations, tagId, day, stagesIds, genresIds), queryText)

    @JvmStatic
    fun filterByStagesAndGenres(
            entertainmentPresentations: List<EntertainmentPresentation>,
            stagesIds: Array<String>,
            genresIds: Array<String>
    ): List<EntertainmentPresentation> =
            if (noStagesOrGenres(stagesIds, genresIds))
                entertainmentPresentations
            else
                entertainmentPresentations.filter {
                    matchesStages(it, stagesIds)
                            || matchesGenres(it, genresIds)
                }

    @JvmStatic
    fun filterByStagesAndGenresAndQuery(
            entertainmentPresentations: List<EntertainmentPresentation>,
            stagesIds: Array<String>,
            genresIds: Array<String>,
            queryText: String
    ): List<EntertainmentPresentation> =
            filterByQuery(filterByStagesAndGenres(entertainmentPresentations, stagesIds, genresIds), queryText)

    /**
     * Reports true only when no condition is set, which lets the caller skip the filter pass.
     */
    private fun isUnfiltered(
            tagId: String?,
            day: String?,
            stagesIds: Array<String>,
            genresIds: Array<String>
    ): Boolean =
            tagId == null && day == null && stagesIds.isEmpty() && genresIds.isEmpty()

    private fun noStagesOrGenres(
            stagesIds: Array<String>,
            genresIds: Array<String>
    ): Boolean =
            stagesIds.isEmpty() && genresIds.isEmpty()

    private fun matchesStages(entertainmentPresentation: EntertainmentPresentation, stagesIds: Array<String>): Boolean =
            stagesIds.contains(entertainmentPresentation.placeId)

    /**
     * Passes when the two id sets share at least one id. For example, genreIds [a, b] against [b]
     * leaves {b}, so the item passes.
     */
    private fun matchesGenres(entertainmentPresentation: EntertainmentPresentation, genresIds: Array<String>): Boolean =
            entertainmentPresentation.genreIds.intersect(genresIds.toList()).isNotEmpty()
}

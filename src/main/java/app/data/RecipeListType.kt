/*
 * Jackson type token for deserialising a JSON array into List<Recipe>.
 */
package app.data

import com.bratavia.aeromatic.model.Recipe
import com.fasterxml.jackson.core.type.TypeReference

class RecipeListType : TypeReference<List<Recipe>>()

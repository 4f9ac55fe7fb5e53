package app.data

import com.bratavia.aeromatic.model.Grinder
import com.fasterxml.jackson.core.type.TypeReference

// Type information for reading a JSON array of grinders
class GrinderListType: TypeReference<List<Grinder>>() {}

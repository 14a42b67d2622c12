package app.json

import kotlinx.serialization.json.JsonBuilder

/**
 * id selects the setup: 26 is the config file's, which ignores keys the config classes don't name.
 */
class JsonSetup(id: Int) : (JsonBuilder) -> Unit {
    val id: Int;

    init {
        this.id = id;
    }

    override fun invoke(builder: JsonBuilder) {
        when (id) {
            26 -> builder.ignoreUnknownKeys = true
        }
    }
}

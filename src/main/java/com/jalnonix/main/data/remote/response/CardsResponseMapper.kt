/*
 * Copies a cards response's id, type, data and config into a Card.
 */
package com.jalnonix.main.data.remote.response

import api.model.Card

fun CardsResponse.toCard() = Card(
    id = id,
    type = type,
    data = data,
    config = config
)

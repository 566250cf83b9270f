package com.garvatro.sessions.standalonedochallenge.usecase

/** One step of the standalone challenge: turns its input into its output. */
interface UseCase<in I, out O> {
    fun execute(data: I): O
}

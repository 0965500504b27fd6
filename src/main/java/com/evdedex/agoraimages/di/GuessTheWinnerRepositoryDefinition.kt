/*
 * Builds a GuessTheWinnerRepository from one dependency that the container resolves by type.
 */
package com.evdedex.agoraimages.di

import com.evdedex.agoraimages.data.repository.GuessTheWinnerRepository
import com.evdedex.agoraimages.data.repository.IGuessTheWinnerRepository
import org.koin.core.definition.Definition

internal val GuessTheWinnerRepositoryDefinition: Definition<IGuessTheWinnerRepository> = { GuessTheWinnerRepository(get()) }

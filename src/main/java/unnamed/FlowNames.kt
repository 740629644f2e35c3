/*
 * Aliases only; each name is the kotlinx.coroutines type itself, so values pass between them
 * freely.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector

// The names the code gives to kotlinx.coroutines types.
typealias ValueCollector<T> = FlowCollector<T>
typealias TaskScope = CoroutineScope
/**
 * Fixed to LocationInfo, unlike the two generic aliases below.
 */
typealias ResultHolder = ProducerScope<LocationInfo>
typealias ResultProducer<T> = ProducerScope<T>
typealias ChannelProducer<T> = ProducerScope<T>

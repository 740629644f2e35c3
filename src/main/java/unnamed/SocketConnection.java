package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function3;

// Connection handle backed by a socket, or a plain holder of its captured arguments.
public final class SocketConnection implements ConnectionHandle {
	/**
	 * 0 marks a socket-backed connection. 1 marks a holder whose four fields keep the event
	 * sender, two callbacks and the handler.
	 */
	public final int kind;
	public final Object socket;
	public final Object activeCount;
	public final Object source;
	public final Object sink;

	/**
	 * Creates a socket-backed client connection.
	 *
	 * @param socket connected socket
	 * @throws IOException if an I/O error occurs
	 */
	public SocketConnection(Socket socket) throws IOException {
		this.kind = 0;
		this.socket = socket;
		// Assigned before the source and sink are built, because both receive this while the
		// constructor is still running.
		activeCount = new AtomicInteger();
		source = new SocketSource(this);
		sink = new SocketSink(this);
	}

	/**
	 * Creates a holder for the given values.
	 *
	 * @param socket event sender
	 * @param activeCount first callback
	 * @param source second callback
	 * @param sink handler
	 */
	public SocketConnection(EventSender socket, Function3 activeCount, Function3 source, AbstractTriFunction sink) {
		kind = 1;
		this.socket = socket;
		this.activeCount = activeCount;
		this.source = source;
		this.sink = sink;
	}

	/**
	 * Closes the socket.
	 */
	@Override
	public void cancel() {
		// Close failures, including the checked IOException, leave this method unchecked through
		// rethrowUnchecked.
		try {
			((Socket)socket).close();
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	/**
	 * Returns the sink.
	 *
	 * @return sink for outgoing bytes
	 */
	@Override
	public ByteSink getSink() {
		// This field holds a SocketSink only for a socket-backed connection; for kind 1 it keeps
		// the handler.
		SocketSink sink = (SocketSink)this.sink;
		return sink;
	}

	/**
	 * Returns the source.
	 *
	 * @return source for incoming bytes
	 */
	@Override
	public ByteSource getSource() {
		SocketSource source = (SocketSource)this.source;
		return source;
	}

	/**
	 * Returns a string representation of this value.
	 *
	 * @return the socket's string form for a socket connection, otherwise the default one
	 */
	@Override
	public String toString() {
		switch (kind) {
			case 0:
				String string = ((Socket)socket).toString();
				return string;
			default:
				String string2 = super.toString();
				return string2;
		}
	}

	// Rethrows a checked exception without declaring it.
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
		// T is inferred as an unchecked type at the call site, so any Throwable passes through
		// unwrapped. The RuntimeException return type lets callers write throw.
		throw (T)throwable;
	}
}

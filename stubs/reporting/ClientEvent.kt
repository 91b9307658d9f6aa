// Stand-in for firebase-messaging's client event (MessagingClientEventExtension; not served): the event its transport encodes.
package reporting

class ClientEvent

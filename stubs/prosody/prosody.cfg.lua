-- Prosody config for the app's chat (the real XMPP server, run on this machine).
-- start.sh copies this file into its run folder, makes the certificates and starts Prosody.
run_as_root = true
daemonize = false
pidfile = "prosody.pid"
data_path = "data"
certificates = "certs"
log = { info = "prosody.log"; error = "prosody.err" }
interfaces = { "127.0.0.1" }
c2s_ports = { 5222 }
s2s_ports = { }
modules_enabled = {
	"roster"; "saslauth"; "tls"; "dialback"; "disco"; "private"; "vcard";
	"register"; "ping"; "time"; "version"; "posix"; "offline";
}
allow_registration = true
min_seconds_between_registrations = 0
c2s_require_encryption = true
authentication = "internal_plain"
storage = "internal"

VirtualHost "im-server.example"
VirtualHost "www.apphub.example"
VirtualHost "www.service.example"
VirtualHost "www.travel-service.example"
VirtualHost "www.tripcenter.example"
VirtualHost "www.planhub.example"

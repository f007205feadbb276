#!/usr/bin/env bash
# Starts Prosody (the app's XMPP server) on 127.0.0.1:5222 with self-signed certificates made here.
# Usage: stubs/prosody/start.sh RUNDIR   (prints the pid; stop it with kill)
set -e
here=$(cd "$(dirname "$0")" && pwd)
run=${1:-/tmp/soltenix-prosody}
mkdir -p "$run/certs" "$run/data"
cp "$here/prosody.cfg.lua" "$run/prosody.cfg.lua"
for host in $(sed -n 's/^VirtualHost "\(.*\)"/\1/p' "$here/prosody.cfg.lua"); do
	[ -f "$run/certs/$host.crt" ] || openssl req -x509 -newkey rsa:2048 -nodes -days 365 \
		-subj "/CN=$host" -keyout "$run/certs/$host.key" -out "$run/certs/$host.crt" 2>/dev/null
done
cd "$run"
prosody --config "$run/prosody.cfg.lua" > "$run/stdout.log" 2>&1 &
echo $!
